package com.zennemex.android.happyshimainyaoheenad;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageButton;

public class NewButton extends ImageButton {

	/**
	 * mp stays null until a press creates its player.
	 */
	public boolean is_can_click = true;// 按钮目前总可点击 true/ can , false/ can not
	public boolean is_clicked = false;// 按钮被点击标记
	public int int_index = 0;// 按钮数组顺序ID
	public int play_time = 0;// 该按钮播放时间
	public MediaPlayer mp = null;// 该按钮的响应音效播放obj

	public NewButton(Context context) {
		super(context);
		setPadding(5, 5, 3, 3);
	}

}
