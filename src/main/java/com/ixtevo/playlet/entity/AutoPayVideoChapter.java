package com.ixtevo.playlet.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The auto-pay setting of one video: isAuto 1 on, 0 off. */
@Entity(tableName = "auto_pay_video_chapter")
public class AutoPayVideoChapter {
    @PrimaryKey
    public int video_id;
    public int isAuto;

    public AutoPayVideoChapter(int video_id, int isAuto) {
        this.video_id = video_id;
        this.isAuto = isAuto;
    }
}
