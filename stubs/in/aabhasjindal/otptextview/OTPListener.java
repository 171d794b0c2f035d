package in.aabhasjindal.otptextview;

/**
 * Stand-in for the OTP-field library's listener (not served by any registry here): told of every
 * edit and of a complete OTP.
 */
public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
