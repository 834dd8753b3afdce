/*
 * Robolectric tests that run YanyuActivity and ListActivity in-process against the app's real
 * questions string array. A helper builds the expected on-screen questions by passing every entry
 * through Functions.splitQuestion and keeping the question part of each non-null result, so the
 * tests compare screens with that list instead of hard-coded text. Started intents are captured
 * rather than launched, then used to build the next activity. Some tests also rely on the resource
 * data: entry 2 and the last entry must be malformed, and entries 1 and 3 well-formed.
 */
package galvetec.net.brain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * JUnit makes a new instance for each test method, so the array is read again from the
	 * Robolectric application's resources for every test.
	 */
	private final String[] questions = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.questions);

	/** The question part of each well-formed entry, in array order. */
	private List<String> shownQuestions() {
		List<String> shown = new ArrayList<String>();
		for (String q : questions) {
			String[] split = Functions.splitQuestion(q);
			if (split != null) {
				shown.add(split[0]);
			}
		}
		return shown;
	}

	private YanyuActivity open(Intent intent) {
		// setup() takes the activity through its lifecycle up to resumed; open(null) starts it
		// with no index extra.
		return Robolectric.buildActivity(YanyuActivity.class, intent).setup().get();
	}

	private String shown(YanyuActivity activity) {
		return ((TextView) activity.findViewById(R.id.english)).getText().toString();
	}

	private ListActivity openList() {
		YanyuActivity activity = open(null);
		activity.findViewById(R.id.btnList).performClick();
		// Robolectric records the intent instead of starting the activity, so the list activity is
		// built from that intent by hand.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ListActivity.class, next).setup().get();
	}

	@Test
	public void startShowsAWellFormedQuestion() {
		// The start entry is not fixed, so the test only checks membership.
		assertTrue(shownQuestions().contains(shown(open(null))));
	}

	@Test
	public void randomShowsAWellFormedQuestion() {
		YanyuActivity activity = open(null);
		for (int i = 0; i < 20; i++) {
			activity.findViewById(R.id.btnRandom).performClick();
			assertTrue(shownQuestions().contains(shown(activity)));
		}
	}

	@Test
	public void answerShowsTheShownEntrysAnswer() {
		open(new Intent().putExtra("index", 1)).findViewById(R.id.btnAnswer).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("答案", shadowOf(dialog).getTitle().toString());
		// The dialog text must equal the answer part with every full-width colon removed.
		assertEquals(Functions.splitQuestion(questions[1])[1].replace("：", ""), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void openShowsTheGivenEntryOrTheNextWellFormedOne() {
		assertEquals(Functions.splitQuestion(questions[1])[0], shown(open(new Intent().putExtra("index", 1))));
		assertNull(Functions.splitQuestion(questions[2]));
		// Entry 2 is rejected, so index 2 is expected to show entry 3.
		assertEquals(Functions.splitQuestion(questions[3])[0], shown(open(new Intent().putExtra("index", 2))));
	}

	@Test
	public void listShowsOneRowPerWellFormedEntry() {
		ListView list = openList().findViewById(R.id.listYanyu);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add((String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("ItemText"));
		}
		assertNull(Functions.splitQuestion(questions[questions.length - 1]));
		assertEquals(shownQuestions(), rows);
		assertTrue(rows.size() < questions.length);
	}

	@Test
	public void tappingARowAfterARejectedEntryOpensThatRow() {
		ListActivity list = openList();
		ListView view = list.findViewById(R.id.listYanyu);
		int row = view.getAdapter().getCount() - 1;
		shadowOf(view).performItemClick(row);
		Intent next = shadowOf(list).getNextStartedActivity();
		// Because the last entry is malformed, the last row maps to array index length-2 (ten
		// entries: row 8 of 0 to 8 gives index 8). The extra carries the array index, not the row
		// position, since rejected entries such as entry 2 leave no row.
		assertEquals(questions.length - 2, next.getIntExtra("index", -1));
		assertEquals(shownQuestions().get(row), shown(open(next)));
		// The list screen must close itself after the tap.
		assertTrue(list.isFinishing());
	}

	@Test
	public void splitQuestionRejectsMalformedEntries() {
		assertNull(Functions.splitQuestion("什么？答案：水"));
		assertNull(Functions.splitQuestion("1—2—什么？答案：水"));
		assertNull(Functions.splitQuestion("1—什么？"));
		assertNull(Functions.splitQuestion("1—什么答案？答案：水"));
	}
}
