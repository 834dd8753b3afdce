/*
 * Lists the question part of each well-formed entry in the questions resource, keeping with each
 * row that entry's position in the resource array. Tapping a row starts YanyuActivity with that
 * position as the "index" extra and then finishes this activity. An ad view is put into its
 * container before the list is filled.
 */
package galvetec.net.brain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.wiyun.ad.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListActivity extends Activity {
	/**
	 * Holds the raw entries, and each row's "index" refers to positions in this array.
	 */
	String[] questionArray;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_yanyu);
		initAdContainer();
		questionArray = getResources().getStringArray(R.array.questions);
		
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		
		//声明ListView
	    ListView list = findViewById(R.id.listYanyu);
	    
	    // showing readable list
		for (int i = 0 ; i < questionArray.length ; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// question[0] is the part between "—" and "答案".
			String[] question = Functions.splitQuestion(questionArray[i]);
			// Malformed entries are passed over, and the for loop's i++ continues after the entry
			// just used; when only malformed entries are left, the list ends.
			while (question == null && i + 1 < questionArray.length) {
				question = Functions.splitQuestion(questionArray[++i]);
			}
			// Reached only when the last remaining entries are all malformed, so no row is added
			// for them.
			if (question == null) {
				break;
			}
			map.put("ItemText", question[0] );
			// The array position is stored because it can differ from the row position: if entry 1
			// is malformed, row 1 holds index 2.
			map.put("index", i);
			listItem.add(map);
			
		}
	    
	    
	  //生成适配器的Item和动态数组对应的元素 
	    SimpleAdapter listItemAdapter  = new SimpleAdapter(this, 
	    	listItem,//数据来源 
	        R.layout.yuanyu_list_item,//ListItem的XML实现 
	        //动态数组与ListItem对应的子项 
	        new String[] {"ItemTitle",  "ItemText"}, 
	        //ListItem的XML文件里面的两个TextView ID 
	        new int[] {R.id.ItemTitle,  R.id.ItemText}
	    );
	    
	    //添加并且显示 
	    list.setAdapter(listItemAdapter);
	    
	    
	  //添加点击 
	    list.setOnItemClickListener(new AdapterView.OnItemClickListener()
	    {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int listIndex, long id) {
				Intent intent = new Intent();
				intent.setClass(ListActivity.this, YanyuActivity.class);
				Bundle bl = new Bundle();
				// Reads the stored array position rather than listIndex, so YanyuActivity opens
				// the entry that was tapped even after entries were skipped.
				bl.putInt("index", (Integer) ((HashMap<?, ?>) parent.getItemAtPosition(listIndex)).get("index"));
				intent.putExtras(bl);
				startActivity(intent);
				// finish() closes this list once the question screen is started, and the list
				// button there starts a new one.
				finish();
			}  
	        
	    });
	}
	
	
	/**
	 * Adds a full-width ad view to ad_container2, sets its resource id and a refresh interval of
	 * 30, then requests the first ad.
	 */
	private void initAdContainer() {
		LinearLayout adContainer = findViewById(R.id.ad_container2);
        AdView adView = new AdView(this);
        adView.setResId("YOUR_WIYUN_RES_ID");
        adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adView.setRefreshInterval(30);
        adView.requestAd();
    }
}
