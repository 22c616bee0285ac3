/*
 * Shows a list of image strings in a RecyclerView. Each row inflates item_image, loads its string
 * through Glide with center crop, and opens ImageDialog with the same string when tapped. List
 * changes are diffed by ListAdapter using StringDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ImageDialog
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R

class ImageAdapter : ListAdapter<String, ImageAdapter.ImageViewHolder>(StringDiffCallback()) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)

        val imageView = holder.itemView.findViewById<ImageView>(R.id.image)
        // Glide is bound to the row view, so the request follows that view's lifecycle and a
        // rebind replaces the earlier load into the same ImageView.
        Glide.with(holder.itemView).load(item).centerCrop().into(imageView)

        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            ImageDialog.show(context, item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
