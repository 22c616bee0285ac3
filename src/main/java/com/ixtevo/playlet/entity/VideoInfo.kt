/*
 * VideoInfo is a flat record for one video item that travels between screens as a Parcelable, and
 * it opens the player screen for that item. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them. The user_rank list is written as a presence flag, then a count,
 * then one UserRankItem record per entry. The hand-written equals and hashCode cover the same
 * constructor properties. goVideoDetail and goWatchActivity open VideoPlayerActivity in two
 * different ways.
 */
package com.ixtevo.playlet.entity

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.ui.VideoPlayerActivity

/**
 * The numeric flags are read through helpers below: is_vip 1 means VIP and 2 means SVIP, and
 * is_videoshelf 1 means on the shelf. The compiler-generated copy, toString and componentN still
 * come from this constructor, but equals and hashCode are the explicit overrides below.
 */
data class VideoInfo (
    var id: Int = 0,
    var video_id: Int = 0,
    var datatype: Int = 0,
    var word: Int = 0,
    var total: String = "",
    var finish: Int = 0,
    var is_vip: Int = 0,
    var chapter_id: Int = 0,
    var had_buy: Int = 0,
    var position_id: Int = 0,
    var total_views: Long = 0,
    var total_favors: Long = 0,
    var title: String = "",
    var thumb: String = "",
    var cover: String = "",
    var category_num: String = "",
    var description: String = "",
    var category_name: String = "",
    var author: String = "",
    var score: Double =0.0,
    var name: String ="",
    var word_txt: String = "",
    var must_read: String = "",
    var read_reason: String = "",
    var tag: String = "",
    var chapter_title: String = "",
    var finish_txt: String ="",
    var channel_id: Int = 0,
    var is_videoshelf: Int = 0,
    var sort: Int = 0,
    // 如果获取得不到pay_type所以给默认值0
    var pay_type: Int = 0,
    var number: Int = 0,
    var week: String = "",
    var user_rank: List<UserRankItem>? = null,
    var is_rewards: Int = 0
): Parcelable {

     /**
      * These three properties are declared in the body, so equals, hashCode, copy and toString
      * ignore them. writeToParcel does not write them either, so after a parcel round trip they
      * come back as false, null and "".
      */
     var isSelect: Boolean = false
     var list: MutableList<VideoInfo>? = null
     var category_title: String =""

    /**
     * Every read here mirrors a write in writeToParcel, in the same position, so adding or moving
     * a field means changing both in step. A null string read from the parcel becomes "" so the
     * properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        // 先读是否为空的标记，再读数量和各项
        if (parcel.readInt() == 0) {
            null
        } else {
            // A list that was written as empty arrives as the marker 1 and a size of 0, so it
            // reads back as an empty list rather than null. For two entries the layout is 1, 2,
            // then two records of int, int, string.
            val size = parcel.readInt()
            val items = ArrayList<UserRankItem>(size)
            // Each entry is rebuilt by UserRankItem's own CREATOR, which reads its three values in
            // order.
            repeat(size) { items.add(UserRankItem.CREATOR.createFromParcel(parcel)) }
            items
        },
        parcel.readInt()) {
    }


    /**
     * All constructor properties must match. score uses compareTo, so NaN equals NaN while 0.0 and
     * -0.0 differ. user_rank is compared element by element through UserRankItem's data-class
     * equals, and two null lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is VideoInfo) return false

        if (id != other.id) return false
        if (video_id != other.video_id) return false
        if (datatype != other.datatype) return false
        if (word != other.word) return false
        if (total != other.total) return false
        if (finish != other.finish) return false
        if (is_vip != other.is_vip) return false
        if (chapter_id != other.chapter_id) return false
        if (had_buy != other.had_buy) return false
        if (position_id != other.position_id) return false
        if (total_views != other.total_views) return false
        if (total_favors != other.total_favors) return false
        if (title != other.title) return false
        if (thumb != other.thumb) return false
        if (cover != other.cover) return false
        if (category_num != other.category_num) return false
        if (description != other.description) return false
        if (category_name != other.category_name) return false
        if (author != other.author) return false
        if (score.compareTo(other.score) != 0) return false
        if (name != other.name) return false
        if (word_txt != other.word_txt) return false
        if (must_read != other.must_read) return false
        if (read_reason != other.read_reason) return false
        if (tag != other.tag) return false
        if (chapter_title != other.chapter_title) return false
        if (finish_txt != other.finish_txt) return false
        if (channel_id != other.channel_id) return false
        if (is_videoshelf != other.is_videoshelf) return false
        if (sort != other.sort) return false
        if (pay_type != other.pay_type) return false
        if (number != other.number) return false
        if (week != other.week) return false
        if (user_rank != other.user_rank) return false
        if (is_rewards != other.is_rewards) return false

        return true
    }

    /**
     * This uses the usual 31-multiplier fold over the same properties equals checks, so equal
     * objects hash alike; Int overflow simply wraps. For example, id=1 and video_id=2 give
     * 31*1+2=33 before the next field is folded in.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + video_id
        result = 31 * result + datatype
        result = 31 * result + word
        result = 31 * result + total.hashCode()
        result = 31 * result + finish
        result = 31 * result + is_vip
        result = 31 * result + chapter_id
        result = 31 * result + had_buy
        result = 31 * result + position_id
        result = 31 * result + total_views.hashCode()
        result = 31 * result + total_favors.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + category_num.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + category_name.hashCode()
        result = 31 * result + author.hashCode()
        // Double.hashCode is bit-based, which agrees with the compareTo test in equals: NaNs hash
        // alike and 0.0 and -0.0 hash apart.
        result = 31 * result + score.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + word_txt.hashCode()
        result = 31 * result + must_read.hashCode()
        result = 31 * result + read_reason.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + chapter_title.hashCode()
        result = 31 * result + finish_txt.hashCode()
        result = 31 * result + channel_id
        result = 31 * result + is_videoshelf
        result = 31 * result + sort
        result = 31 * result + pay_type
        result = 31 * result + number
        result = 31 * result + week.hashCode()
        // A null list contributes 0, while an empty list contributes the empty list's hash.
        result = 31 * result + (user_rank?.hashCode() ?: 0)
        result = 31 * result + is_rewards
        return result
    }

    /**
     * The two VIP checks are exclusive. A value of 0, or any value other than 1 or 2, makes both
     * return false.
     */
    fun isVip(): Boolean {
        return (is_vip==1)
    }

    fun isSVip(): Boolean {
        return (is_vip==2)
    }

    fun isVideoShelf(): Boolean {
        return (is_videoshelf==1)
    }

    /**
     * The view is only used for its context and may be null. With id=0 and video_id=57, the player
     * gets 57; with id=12, it gets 12 whatever video_id holds.
     */
    fun goVideoDetail(view: View?) {
        // When id is 0, video_id is passed in its place; the chapter is this item's chapter_id.
        if(id==0){  // 没有id时用video_id
            // A null view passes a null context on to start, which then starts nothing.
            VideoPlayerActivity.start(view?.context, video_id, thumb, chapter_id, name)
        }else{
            VideoPlayerActivity.start(view?.context, id, thumb, chapter_id, name)
        }
        // 统计位置视频点击量
        MyApplication.getInstance().getRepository().reportPosition(position_id){

        }
    }

    /**
     * This path builds the Intent directly instead of going through start. It always passes
     * video_id, never id, and the is_videoshelf extra is the constant true rather than this item's
     * field. No position report is sent, and the view must be non-null.
     */
    fun goWatchActivity(view: View, isFromVideoShelf: Boolean) {
        val intent = Intent(view.context, VideoPlayerActivity::class.java)
        intent.putExtra("is_videoshelf", true)
        intent.putExtra("is_go_from_videoshelf", isFromVideoShelf)
        intent.putExtra("video_id", video_id)
        intent.putExtra("chapter_id", chapter_id)
        intent.putExtra("title", name)
        intent.putExtra("thumb", thumb)
        view.context.startActivity(intent)
    }

    /**
     * Naming the companion CREATOR exposes it as a static field of that name, which is where
     * Parcelable readers look for the factory.
     */
    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(parcel)
        }

        /**
         * The array is returned full of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The return value of 0 means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout the parcel constructor reads back. It has 34
     * constructor values in total, with user_rank expanded into a flag, a count and its entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(video_id)
        parcel.writeInt(datatype)
        parcel.writeInt(word)
        parcel.writeString(total)
        parcel.writeInt(finish)
        parcel.writeInt(is_vip)
        parcel.writeInt(chapter_id)
        parcel.writeInt(had_buy)
        parcel.writeInt(position_id)
        parcel.writeLong(total_views)
        parcel.writeLong(total_favors)
        parcel.writeString(title)
        parcel.writeString(thumb)
        parcel.writeString(cover)
        parcel.writeString(category_num)
        parcel.writeString(description)
        parcel.writeString(category_name)
        parcel.writeString(author)
        parcel.writeDouble(score)
        parcel.writeString(name)
        parcel.writeString(word_txt)
        parcel.writeString(must_read)
        parcel.writeString(read_reason)
        parcel.writeString(tag)
        parcel.writeString(chapter_title)
        parcel.writeString(finish_txt)
        parcel.writeInt(channel_id)
        parcel.writeInt(is_videoshelf)
        parcel.writeInt(sort)
        parcel.writeInt(pay_type)
        parcel.writeInt(number)
        parcel.writeString(week)
        // Copying the property into a local val lets the null check smart-cast it, because a var
        // property can't be smart-cast.
        val user_rank = this.user_rank
        if (user_rank == null) {
            parcel.writeInt(0)
        } else {
            // The marker 1 followed by the size is what lets the reader tell a null list from an
            // empty one.
            parcel.writeInt(1)
            parcel.writeInt(user_rank.size)
            user_rank.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // is_rewards comes after the variable-length list, so the reader must consume every entry
        // before it reaches this int.
        parcel.writeInt(is_rewards)
    }

    /**
     * Each ranking entry nested in user_rank is stored as user_id, number and avatar in that
     * order. number has no default value, so every construction must supply it.
     */
    data class UserRankItem(
        val user_id: Int = 0,
        val number: Int,
        val avatar: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        companion object CREATOR : Parcelable.Creator<UserRankItem> {
            override fun createFromParcel(parcel: Parcel): UserRankItem {
                return UserRankItem(parcel)
            }

            override fun newArray(size: Int): Array<UserRankItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order must match the secondary constructor above, because VideoInfo reads the
         * entries back through it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(user_id)
            parcel.writeInt(number)
            parcel.writeString(avatar)
        }
    }
}
