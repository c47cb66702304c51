/*
 * Splash screen: the welcome image scales from half to full size over 2000 ms, pivoting at its own
 * horizontal centre and the parent's vertical centre. When the animation ends, MainActivity is
 * started and this activity finishes, so back does not return here. The image background is
 * applied in onAnimationStart.
 */
package cn.privilin.chinaradio;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * 
 * @ClassName: WelcomeActivity 
 * @Description: 欢迎页面
 *
 */
public class WelcomeActivity extends BaseActivity {

	private ImageView im = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		im = (ImageView) findViewById(R.id.welcome_im);
		
		ScaleAnimation anima = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,  
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
		anima.setDuration(2000);
		im.startAnimation(anima);
		
		anima.setAnimationListener( new AnimationImpl());
	}

	/**
	 * 跳转到主页面并关闭欢迎页面
	 */
	private void skip() {
		startActivity(new Intent(WelcomeActivity.this, MainActivity.class));

		// Finishing after startActivity removes the splash from the back stack.
		finish();
	}

	/**
	 * 
	 * @ClassName: AnimationImpl 
	 * @Description: 欢迎动画
	 *
	 */
	public class AnimationImpl implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {
			im.setBackgroundResource(R.drawable.welcome);
		
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			skip();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
	}
}
