/*
 * Shows a non-cancellable dialog with a frame animation and a label built from two string
 * resources around coin, so coin = "5" gives the collect string, then 5, then the coin string. The
 * close icon is the only way out: it stops the animation, runs callback, then dismisses.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixtevo.playlet.R
import base.BaseDialog

class CoinLoadingDialog (context: Context?, private val coin: String, private val callback: () -> Unit) : BaseDialog(context) {
    override fun createContentView(): View {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_coin_loading, null)
        val ivLoading = view.findViewById<ImageView>(R.id.ivLoading)
        val tvCoin = view.findViewById<TextView>(R.id.tvCoin)
        tvCoin.text = context.getString(R.string.collect) + " " + coin + " " + context.getString(R.string.coin)
        // The ivLoading background in dialog_coin_loading must be an AnimationDrawable, or this
        // cast throws ClassCastException.
        val animationDrawable = ivLoading.background as AnimationDrawable
        animationDrawable.start()
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            animationDrawable.stop()
            callback()
            dismiss()
        }
        return view
    }
}
