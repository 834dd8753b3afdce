/*
 * Splits an entry at "—", then its second part at "答案", returning both pieces or null otherwise.
 */
package galvetec.net.brain;

public class Functions {
	public static String[] splitQuestion(String question) {
		String[] result;
		String[] data = question.split("—");
		if (data.length != 2) {
			result = null;
		}
		else {
			result = data[1].split("答案");
			if (result.length != 2) {
				result = null;
			}
		}
		return result;
	}

}
