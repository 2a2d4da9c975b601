import au.com.priritra.tropo.Session;
import au.com.priritra.tropo.Tropo;
import au.com.priritra.tropo.TropoJSONExtensions;
import au.com.priritra.tropo.model.Choices;
import au.com.priritra.tropo.model.Say;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the session document the service posts when a call comes in (a file named on the command
 * line) and prints the document that answers it: greet the caller by number, then ask for a PIN.
 */
public class AnswerCall {

	public static void main(String[] args) throws Exception
	{
		String json = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
		Session session = TropoJSONExtensions.readSessionFromJson(json);

		Tropo tropo = new Tropo();
		tropo.say("Hello, you are calling from " + session.session.from.id);
		tropo.ask(3, true, new Choices("[4 DIGITS]"), 0, "pin", true, new Say("Please enter your PIN"), 10);
		System.out.println(tropo.toJSON());
	}
}
