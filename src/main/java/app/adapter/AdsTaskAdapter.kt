/*
 * Renders ad tasks as a numbered vertical progress track. Each row shows its 1-based position, a
 * title chosen by the stored language and a complete or unfinished label. The number badge and the
 * upper and lower connector lines are lit or dimmed straight from the item's lightNumb,
 * lightLineTop and lightLineBottom flags, which the caller sets before binding.
 */
package app.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.AdsH5TaskEntity
import com.tencent.mmkv.MMKV
import app.util.CacheKeys
import com.chad.library.adapter.base.BaseQuickAdapter

class AdsTaskAdapter : BaseQuickAdapter<AdsH5TaskEntity,BaseViewHolder>(R.layout.item_ads_task){

    override fun convert(holder: BaseViewHolder, item: AdsH5TaskEntity) {
        // Numbers come from the binding position, not the item, so 3 tasks read 1, 2, 3.
        holder.setText(R.id.status_text,(holder.bindingAdapterPosition + 1).toString())
        // An unset language reads as an empty string, fails the "en" test and falls back to title.
        if (MMKV.defaultMMKV().getString(CacheKeys.LANGUAGE, "")?.contains("en") == true){
            holder.setText(R.id.title_text,item.title_en)
        }else{
            holder.setText(R.id.title_text,item.title)
        }
        if (item.isComplete){
            holder.setText(R.id.complete_text,context.getString(R.string.complete))
            holder.setTextColor(R.id.complete_text,Color.parseColor("#20D46F"))
        }else{
            holder.setText(R.id.complete_text,context.getString(R.string.unfinished))
            holder.setTextColor(R.id.complete_text,Color.parseColor("#666666"))
        }
        if (item.lightNumb){
            holder.setBackgroundColor(R.id.status_text,Color.parseColor("#20D46F"))
        }else{
            holder.setBackgroundColor(R.id.status_text,Color.parseColor("#BFB2E5C9"))
        }
        if (item.lightLineTop){
            holder.setBackgroundColor(R.id.line_top,Color.parseColor("#20D46F"))
        }else{
            holder.setBackgroundColor(R.id.line_top,Color.parseColor("#BFB2E5C9"))
        }
        if (item.lightLineBottom){
            holder.setBackgroundColor(R.id.line_bottom,Color.parseColor("#20D46F"))
        }else{
            holder.setBackgroundColor(R.id.line_bottom,Color.parseColor("#BFB2E5C9"))
        }
        // Only the last row hides both lines: with 3 items, position 2 gives 3 == 3. Every other
        // row resets them to visible, so a recycled former last row shows them again.
        if (data.size == holder.bindingAdapterPosition + 1){
            holder.setGone(R.id.line_top,true)
            holder.setGone(R.id.line_bottom,true)
        }else{
            holder.setGone(R.id.line_top,false)
            holder.setGone(R.id.line_bottom,false)
        }
    }
}
