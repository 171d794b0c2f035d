package com.brirara.apiservice.aidl;

/**
 * This interface defines a series of keys of configuration values.
 */
public interface DeviceConfigKeys {

    /**
     * The device's name.
     */
    String DEVICE_NAME = "deviceName";

    /**
     * The device's name used for the RF card reader module.
     */
    String RF_DEVICE_NAME = "rfDeviceName";

    /**
     * The dock's name.
     */
    String DOCK_NAME = "dockName";

    /**
     * The type of manager used for reading Mifare cards.
     */
    String MIFARE_MANAGER_TYPE = "mifareManagerType";

    /**
     * Whether the carrier of Felica is set manually.
     */
    String MANUALLY_SET_CARRIER_OF_FELICA = "manuallySetCarrierOfFelica";

    /**
     * Whether the epay module is used.
     */
    String USE_EPAY_MODULE = "useEpayModule";

    /**
     * The card slot.
     */
    String SLOT = "slot";

    /**
     * The card reader modules which are going to be enabled.
     */
    String CARD_TYPE = "cardType";

    /**
     * To check whether use common log.
     */
    String COMMON_LOG = "commonLog";

    /**
     * To check whether use EMV log.
     */
    String EMV_LOG = "emvLog";

    /**
     * To check whether use master control log.
     */
    String MASTER_CONTROL_LOG = "masterControlLog";

}
