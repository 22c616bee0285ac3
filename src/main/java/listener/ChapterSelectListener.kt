package listener

import com.ixtevo.playlet.db.entity.VideoChapter

/** Chapter moves and pay results that the chapter list, the pages and the pay dialog ask of the player. */
interface ChapterSelectListener {
    fun playChapter(position: Int)
    fun startChapter(video: VideoChapter, position: Int)
    fun onPaySuccess(position: Int)
    fun moveToChapter(position: Int?)
    fun setCurrentChapter(position: Int?)
}
