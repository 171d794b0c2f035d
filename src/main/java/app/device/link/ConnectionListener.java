package app.device.link;

/**
 * Listener a BluetoothConnection can be given for its link; the connection only keeps it.
 */
public interface ConnectionListener {
}
