/*
 * Shows one question from the questions resource and keeps its answer part for the answer button's
 * dialog. The question is the entry at the "index" extra, or a random one when that extra is
 * absent. The random button calls changeText(-1) again. The list button opens ListActivity. The ad
 * manager is initialised before the ad view is created.
 */
package galvetec.net.brain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class YanyuActivity extends Activity {
	/**
	 * Set only by changeText. onCreate calls changeText before any button can be pressed, so the
	 * answer dialog never reads it unset.
	 */
	String answer;
	String[] questionArray;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initAdContainer();
		
		// show initial brain twister
		questionArray = getResources().getStringArray(R.array.questions);
		Bundle b = getIntent().getExtras();
		// -1 is changeText's signal for a random pick, used when there are no extras or no "index"
		// key.
		int index = -1;
		if (b != null) {
			index = b.getInt("index", -1);
		}
		this.changeText(index);
		// for changing question
		Button btnChangeText = findViewById(R.id.btnRandom);
        btnChangeText.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
            	changeText(-1);
            }
        });
        
        // for viewing list
        Button btnList = findViewById(R.id.btnList);
        btnList.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
            	Intent intent = new Intent();
				intent.setClass(YanyuActivity.this, ListActivity.class);
				startActivity(intent);
            }
        });
        
        // for viewing answer
        Button btnAnswer = findViewById(R.id.btnAnswer);
        btnAnswer.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
				// The dialog shows the answer with every "：" removed.
				new AlertDialog.Builder(YanyuActivity.this)
				.setTitle("答案")
				.setMessage(answer.replace("：", ""))
				.setPositiveButton("确定", null)
				.show();
            }
        });
	}
	
	private void initAdContainer() {
		
		AdManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", 30, false);
		
		LinearLayout adContainer = findViewById(R.id.ad_container);
		adContainer.setOrientation(LinearLayout.VERTICAL);
		AdView adView = new AdView(this);
		adContainer.addView(adView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
	
	/**
	 * Picks a random entry when position is -1, otherwise the given entry. It walks forward past
	 * malformed entries, then shows the question and stores the answer.
	 */
	private void changeText(int position) {
		TextView tvQuestion = findViewById(R.id.english);
		
		int count = questionArray.length;
		int index;
		if (position == -1) {
			// Math.random() is in [0,1), so index stays within 0..count-1; for example, count 10
			// and 0.57 gives 5.
			index = (int) Math.floor(Math.random()*count);
		} else {
			index = position;
		}
		
		String[] question = Functions.splitQuestion(questionArray[index]);
		// Wraps to 0 after the last entry. This needs at least one well-formed entry, since the
		// loop has no other exit.
		while (question == null) {
			// skip malformed entries
			index = (index + 1) % count;
			question = Functions.splitQuestion(questionArray[index]);
		}
		// question[1] is the text after "答案".
		answer = question[1];
		
		// changing text
		tvQuestion.setText(question[0]);
	}
}
