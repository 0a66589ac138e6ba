/*
 * A sound-mixing screen with a sleep timer: a 4x4 grid of image buttons each toggles its own
 * looping sound, and a row of four bottom buttons picks how many minutes playback lasts. At most
 * four sounds play together, and the grid index of each active sound is kept in timerList. A Timer
 * posts a message every second to the handler, which counts lastTime down on the main thread.
 * Starting a sound or picking a duration cancels any running timer and restarts the countdown from
 * playTime minutes, provided some sound is active. When the countdown runs out or Back is pressed,
 * timeEnd stops the timer, stops every active player and finishes the activity.
 */
package com.zennemex.android.happyshimainyaoheenad;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.admob.android.ads.AdView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	// 主提示信息显示
	private Toast toast;
	// 图片资源文件显示
	private int[] img_on = new int[] { R.drawable.btn1_on, R.drawable.btn2_on,
			R.drawable.btn3_on, R.drawable.btn4_on, R.drawable.btn5_on,
			R.drawable.btn6_on, R.drawable.btn7_on, R.drawable.btn8_on,
			R.drawable.btn9_on, R.drawable.btn10_on, R.drawable.btn11_on,
			R.drawable.btn12_on, R.drawable.btn13_on, R.drawable.btn14_on,
			R.drawable.btn15_on, R.drawable.btn16_on };
	// 图片资源off 显示
	private int[] img_off = new int[] { R.drawable.btn1_off, R.drawable.btn2_off,
			R.drawable.btn3_off, R.drawable.btn4_off, R.drawable.btn5_off,
			R.drawable.btn6_off, R.drawable.btn7_off, R.drawable.btn8_off,
			R.drawable.btn9_off, R.drawable.btn10_off, R.drawable.btn11_off,
			R.drawable.btn12_off, R.drawable.btn13_off, R.drawable.btn14_off,
			R.drawable.btn15_off, R.drawable.btn16_off };
	// 音效文件ID
	private int[] sound_index = new int[] { R.raw.sound_1, R.raw.sound_2,
			R.raw.sound_3, R.raw.sound_4, R.raw.sound_5, R.raw.sound_6,
			R.raw.sound_7, R.raw.sound_8, R.raw.sound_9, R.raw.sound_10,
			R.raw.sound_11, R.raw.sound_12, R.raw.sound_13, R.raw.sound_14,
			R.raw.sound_15, R.raw.sound_16 };
	// 底部四个按钮 默认按下时的四张图片
	private int[] img_btm_on = new int[] { R.drawable.min_5_f,
			R.drawable.min_15_f, R.drawable.min_30_f, R.drawable.min_60_f };
	// 底部四个按钮 默认未按下的四张图片
	private int[] img_btm_off = new int[] { R.drawable.min_5, R.drawable.min_15,
			R.drawable.min_30, R.drawable.min_60 };
	// 底部四个音效播放的默认时间
	private int[] sound_time = new int[] { 5, 15, 30, 60 };
	// 底部四个按钮的ID array
	private int[] img_btm_list = new int[] { R.id.min_5, R.id.min_15,
			R.id.min_30, R.id.min_60 };

	/**
	 * Minutes for the countdown; starts at 5, the first entry of sound_time, and is replaced by
	 * the bottom button chosen.
	 */
	public int playTime = sound_time[0];// 默认音效播放时间 五分钟
	public MediaPlayer mediaObj = null;// 音效文件obj
	/**
	 * Grid indices of the playing sounds in switch-on order; its size enforces the four-sound
	 * limit, and because each grid button's view id equals its index, allSoundStop finds the
	 * buttons from these values.
	 */
	public ArrayList<Integer> timerList = new ArrayList<Integer>();// 当前点击的音效ID为数组的成员
	/**
	 * Null whenever no countdown runs; every path that cancels the timer also sets this to null,
	 * and timerGO creates a fresh Timer.
	 */
	public Timer timerObj = null;// 已定时器的obj
	/**
	 * Seconds left; set to playTime * 60 and decremented once per handler tick.
	 */
	public int lastTime = 0;// 相对应倒计时时间

	public static final int HANDLER_TIME = 0x1;
	public static final String KEY_TIME = "time";

	/**
	 * Created on the main thread, so handleMessage runs there and lastTime changes only on that
	 * thread, even though the Timer fires on its own thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_TIME:

				// With lastTime = 300 (5 minutes), the ticks bring it to -1 after 301 messages,
				// and the next message ends playback, about 301 seconds after the timer starts.
				if (lastTime <= -1) {
					// 时间到了

					timeEnd();
				} else {
					if (lastTime > -1) {
						lastTime--;
					}
				}
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		setContentView(R.layout.main);
		load();
		addAd();
	}

	// 增加广告
	private void addAd() {
		AdView adView = (AdView) this.findViewById(R.id.ad);
		adView.requestFreshAd();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Back does not just close the screen: it stops the timer and all sounds, and timeEnd
			// then finishes the activity; returning true consumes the key.
			timeEnd();

			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	private void load() {
		toast = Toast.makeText(this,
				getResources().getString(R.string.alert_info),
				Toast.LENGTH_LONG);
		toast.setDuration(Toast.LENGTH_LONG);
		// The toast appears at the top of the screen when a fifth sound is requested.
		toast.setGravity(Gravity.TOP, 0, 0);
		newButtonConfig();
		btmBtnsConfig();
	}

	// 初始化主内容的按钮布局、样式、绘制绑定等
	private void newButtonConfig() {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.panal_info);

		TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

		// Runs 0..15 across the four rows and becomes each button's index into img_off, img_on and
		// sound_index, as well as its view id.
		int btn_id = 0;
		// 4*4
		for (int i = 1; i <= 4; i++) {
			TableRow tableRow = new TableRow(this);
			for (int j = 1; j <= 4; j++) {
				NewButton btn = new NewButton(this);
				btn.int_index = btn_id;
				btn.setImageDrawable(getResources().getDrawable(
						img_off[btn.int_index]));
				btn.setBackgroundDrawable(null);
				newButtonConfigClick(btn);
				// The view id equal to the index lets allSoundStop look the button up by the value
				// stored in timerList.
				btn.setId(btn_id);

				tableRow.addView(btn);
				btn_id++;
			}
			tableLayout.addView(tableRow, tableRowParams);
		}
	}

	// 按钮的绑定
	private void newButtonConfigClick(final NewButton btn) {
		// The click toggles on is_clicked: a playing button is switched off, an idle one switched
		// on.
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 如果该按钮正被点下
				if (btn.is_clicked) {
					newButtonClickOff(btn, btn.int_index);
				} else
				// 该按钮不是点下的
				{
					newButtonClickOn(btn, btn.int_index);
				}

			}
		});

	}

	// 当触发按下
	private void newButtonClickOn(NewButton btn, int index) {
		// 限制最多button数量为4个
		if (timerList.size() < 4) {
			// Any running countdown is dropped so that timerGoBefore below starts a fresh one from
			// the full playTime.
			if (timerObj != null) {
				timerObj.cancel();
				timerObj.purge();
				timerObj = null;
			}
			btn.setImageDrawable(getResources().getDrawable(
					img_on[btn.int_index]));
			btn.is_clicked = true;
			// Each press creates a new looping player owned by the button; newButtonClickOff or
			// allSoundStop releases it.
			btn.mp = MediaPlayer.create(this, sound_index[index]);
			btn.mp.setLooping(true);
			btn.mp.start();

			// Must come before timerGoBefore, which starts the timer only when timerList is
			// non-empty.
			timerList.add(index);

			timerGoBefore();
		} else {
			// 超过4个
			newButtonClickOnLot();
		}
	}

	// 当按钮数量超过4时，弹出提示框
	private void newButtonClickOnLot() {
		toast.show();
	}

	// 当按钮触发按起
	private void newButtonClickOff(NewButton btn, int index) {
		if (this.timerList.size() > 0) {
			btn.setImageDrawable(getResources().getDrawable(
					img_off[btn.int_index]));
			btn.is_clicked = false;
			btn.mp.stop();
			btn.mp.release();
			btn.mp = null;
			// Removes only the first position holding this index; the element is compared as an
			// unboxed int and removed by position i.
			for (int i = 0; i < this.timerList.size(); i++) {
				if (this.timerList.get(i) == index) {
					this.timerList.remove(i);
					break;
				}
			}
			// Once the last sound is switched off, the countdown is cancelled, and none starts
			// again until a sound is switched on.
			if (this.timerList.size() == 0) {// 如果到头来一个按钮都是下位状态，那把定时器取消
				this.timerObj.cancel();
				this.timerObj.purge();
				this.timerObj = null;
			}
		}

	}

	// 初始化底部的按钮布局、样式、绘制绑定等
	private void btmBtnsConfig() {
		for (int i = 0; i < img_btm_list.length; i++) {
			ImageButton iBtn = (ImageButton) findViewById(img_btm_list[i]);
			btmBtnsClickConfig(iBtn, i);
		}
		// 默认选中 0
		btmBtnsSetImageOff(0);
	}

	// 该按钮地位触发
	private void btmBtnsSetImageOff(int index) {
		for (int i = 0; i < img_btm_list.length; i++) {
			ImageButton iBtn = (ImageButton) findViewById(img_btm_list[i]);
			// Only the chosen duration shows its pressed image; the other three show the plain
			// one.
			if (i == index) {
				iBtn.setImageDrawable(getResources().getDrawable(
						img_btm_on[i]));
			} else {
				iBtn.setImageDrawable(getResources().getDrawable(
						img_btm_off[i]));
			}
		}
	}

	// 点击绑定
	private void btmBtnsClickConfig(final ImageButton iBtn, final int index) {
		iBtn.setBackgroundDrawable(null);
		iBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Choosing a duration cancels the current countdown, and timerGoBefore restarts it
				// with the new playTime only if a sound is playing, e.g. 30 * 60 = 1800 seconds
				// for the third button.
				if (timerObj != null) {

					timerObj.cancel();
					timerObj.purge();
					timerObj = null;
				}

				btmBtnsSetImageOff(index);
				playTime = sound_time[index];

				timerGoBefore();
			}
		});
	}

	// 开始计时
	private void timerGoBefore() {
		if (timerList.size() > 0) {
			// Each restart begins from the full duration, not from the time already left.
			lastTime = playTime * 60;
			timerGO();
		}
	}

	// 定时器
	private void timerGO() {
		timerObj = new Timer();
		// Starts with no delay and repeats every 1000 ms; the task only posts a message carrying
		// lastTime as a string and leaves the counting to the handler.
		timerObj.schedule(new TimerTask() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = HANDLER_TIME;
				Bundle data = new Bundle();
				data.putString(KEY_TIME, String.valueOf(lastTime));
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}, 0, 1000);
	}

	// 结束播放
	private void timeEnd() {
		if (timerObj != null) {
			timerObj.cancel();
			timerObj.purge();
			timerObj = null;
		}
		allSoundStop();
	}

	// 结束所有音效播放
	private void allSoundStop() {
		// Looks up each active button by its index-valued view id and stops and releases its
		// player before the activity finishes.
		for (int i = 0; i < timerList.size(); i++) {
			NewButton btn = (NewButton) findViewById(timerList.get(i));
			if (btn != null) {
				btn.mp.stop();
				btn.mp.release();
			}

		}
		// 主动释放对象
		this.finish();
	}
}
