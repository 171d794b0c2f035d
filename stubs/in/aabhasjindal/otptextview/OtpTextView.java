package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for the OTP-field library's view (not served by any registry here): one digit field
 * of OTP_LENGTH (6) digits with the members the app uses (getOTP, setOtpListener,
 * requestFocusOTP, resetState).
 */
public class OtpTextView extends FrameLayout {
    /**
     * Fixed at six in this stub, which reads none of the view's custom XML attributes, unlike the
     * library, where the layout can set the length.
     */
    private static final int OTP_LENGTH = 6;
    private final EditText field;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single EditText holds every digit here, whereas the library draws a separate box for
        // each digit.
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        field.setHint("OTP");
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == OTP_LENGTH) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public String getOTP() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }

    public void setOtpListener(OTPListener listener) {
        this.otpListener = listener;
    }

    public void requestFocusOTP() {
        field.requestFocus();
    }

    public void resetState() {
        field.setError(null);
    }
}
