/*
 * Shows a full-screen loading dialog, built from the Loader layout binding, with an optional
 * title, and tints a drawable with one solid color. show creates a new Dialog on every call and
 * stores it in the dialog field. Callers therefore dismiss the previous dialog through that field
 * before calling show again, as the DialogUtils helpers do.
 */
package payment.app.common.cutils

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import payment.app.common.R
import payment.app.common.databinding.LoaderBinding

class CustomProgressBar {

    var dialog: Dialog? = null

    @JvmOverloads
    fun show(context: Context, title: CharSequence? = null): Dialog {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: LoaderBinding = LoaderBinding.inflate(inflater)
        if (title != null) {
            binding.cpTitle.show()
            binding.cpTitle.setText(title)
        } else {
            binding.cpTitle.hide()
        }

        binding.cpBgView.setBackgroundColor(context.resources.color(R.color.cpBgView))
        binding.cpCardview.setCardBackgroundColor(context.resources.color(R.color.cpCardview))
        binding.cpTitle.setTextColor(Color.BLACK)

        dialog = Dialog(context, R.style.CustomProgressBarTheme)
        dialog!!.setContentView(binding.root)
        dialog!!.show()

        return dialog!!
    }

    fun setColorFilter(drawable: Drawable, color: Int) {
        drawable.apply {
            // API 29 and up use BlendModeColorFilter; older levels use the deprecated PorterDuff
            // call with the same SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
