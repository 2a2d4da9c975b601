/*
 * Collects call-control actions in the order their methods are called and writes them out as one
 * JSON document. Each builder method copies its arguments into a fresh model object and hands it
 * to serialize, which wraps it in a TropoItem keyed by the action type and appends it to
 * tropoItems. Nothing is rendered until toJSON or TropoJSONExtensions.renderJSON writes the
 * instance. The voice field is read at the moment ask, message or say is called and copied into
 * the new action, so setting voice changes only actions added afterwards. Overloads taking a model
 * object unpack its fields and delegate to the field-wise overload.
 */
package au.com.priritra.tropo;

import au.com.priritra.tropo.model.Ask;
import au.com.priritra.tropo.model.Call;
import au.com.priritra.tropo.model.Choices;
import au.com.priritra.tropo.model.Conference;
import au.com.priritra.tropo.model.Endpoint;
import au.com.priritra.tropo.model.Hangup;
import au.com.priritra.tropo.model.Message;
import au.com.priritra.tropo.model.On;
import au.com.priritra.tropo.model.Record;
import au.com.priritra.tropo.model.Redirect;
import au.com.priritra.tropo.model.Reject;
import au.com.priritra.tropo.model.Say;
import au.com.priritra.tropo.model.StartRecording;
import au.com.priritra.tropo.model.StopRecording;
import au.com.priritra.tropo.model.Transcription;
import au.com.priritra.tropo.model.Transfer;
import au.com.priritra.tropo.model.TropoBase;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

/**
 * Builds an ordered list of actions and renders it as JSON shaped like
 * {"tropo":[{"say":{...}},{"hangup":{}},...]}, each action under its own type.
 */
public class Tropo {

	/**
	 * Shared by every instance and configured once by the static block below, before any toJSON
	 * call can use it.
	 */
	@JsonIgnore
	private static final ObjectMapper m = new ObjectMapper();
	
	@JsonIgnore
	private static final  JsonFactory jf = new JsonFactory();

	static
	{
		// Hangup, Reject and StopRecording have no fields and render as {}.
		m.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
	}
	
	@JsonProperty("tropo")	
	public Collection<TropoItem> tropoItems;
	
	/**
	 * Kept out of the output; starts as jill and is copied into each Ask, Message and Say when it
	 * is built, not when it is rendered.
	 */
	@JsonIgnore
	public String voice;
	
	public Tropo()
	{
		tropoItems = new ArrayList<TropoItem>();
		this.voice = "jill";
	}
	
	/**
	 * Only queues the action; the type string becomes the JSON key, so type "say" puts
	 * {"say":{...}} into the array.
	 */
	private void serialize(TropoBase action, String type)
	{		
		TropoItem tropoItem = new TropoItem();
		tropoItem.type = type;
		tropoItem.actions = action;
		tropoItems.add(tropoItem);		
	}
	
	/**
	 * The Say prompt is stored as given, so its own voice is left alone; only the Ask itself takes
	 * this.voice.
	 */
	public void ask(
		 		int attempts,
			 	boolean bargein,
			 	Choices choices,
			 	int minConfidence,
			 	String name,
			 	boolean required,
			 	Say say,
			 	float timeout)
	{
		Ask ask = new Ask();
		ask.attempts = attempts;
		ask.bargein = bargein;
		ask.choices = choices;
		ask.minConfidence = minConfidence;
		ask.name = name;
		ask.required = required;
		ask.voice = this.voice;
		ask.say = say;
		ask.timeout = timeout;
		
		serialize(ask, "ask");
	}
	
	public void ask(
	 		int attempts,
		 	boolean bargein,
		 	Choices choices,
		 	int minConfidence,
		 	String name,
		 	boolean required,
		 	Say say,
		 	float timeout,
		 	Collection hook)
	{
		Ask ask = new Ask();
		ask.attempts = attempts;
		ask.bargein = bargein;
		ask.choices = choices;
		ask.minConfidence = minConfidence;
		ask.name = name;
		ask.required = required;
		ask.voice = this.voice;
		ask.say = say;
		ask.timeout = timeout;
		
		//Implement hook functionality 
		serialize(ask, "ask");
	}
	
	/**
	 * The Ask passed in is not queued itself: a new Ask is built from these eight fields, its
	 * voice is replaced by this.voice, and any other Ask field is not carried over.
	 */
	public void ask(Ask ask)
	{
		ask(ask.attempts, ask.bargein, ask.choices, ask.minConfidence, ask.name, ask.required, ask.say, ask.timeout);	
	}
		
	public void call(Collection<String> to,
			 	 	 Endpoint from,					 	 
					 String network,					 
					 String channel,
					 boolean answerOnMedia,					
					 float timeout,
					 Map<String, String> headers,
					 StartRecording recording)
	{
		Call c = new Call();
		c.to = to;
		c.from = from;
		c.network = network;
		c.channel = channel;
		c.answerOnMedia = answerOnMedia;
		c.timeout = timeout;
		c.headers = headers;
		c.recording = recording;				
		
		serialize(c, "call");
	}
	
	/**
	 * A single number is wrapped in a one-element list, and from becomes an Endpoint built from
	 * that string with the other three constructor arguments null.
	 */
	public void call(String to,
			 	 	 String from,					 	 
					 String network,					 
					 String channel,
					 boolean answerOnMedia,					
					 float timeout,
					 Map<String, String> headers,
					 StartRecording recording)
	{
		Call c = new Call();
		Collection<String> toNum = new ArrayList<String>();
		toNum.add(to);
		c.to = toNum;		
		c.from = new Endpoint(from,null, null, null);
		c.network = network;
		c.channel = channel;
		c.answerOnMedia = answerOnMedia;
		c.timeout = timeout;
		c.headers = headers;
		c.recording = recording;			
		
		serialize(c, "call");
	}
	
	/**
	 * Only the destination is given here; every other Call field keeps what the Call(String)
	 * constructor leaves in it.
	 */
	public void call(String to)
	{
		Call c = new Call(to);
		serialize(c, "call");
	}
	
	public void call(Collection<String> to)
	{
		Call c = new Call(to);
		serialize(c, "call");
	}

	/**
	 * A new Call is queued, but to, from, headers and recording are shared by reference, so
	 * changing them after this call still changes the rendered output.
	 */
	public void call(Call call)
	{
		call(call.to, call.from, call.network, call.channel, call.answerOnMedia, call.timeout, call.headers, call.recording);
	}
		
	public void conference(String id, boolean mute, String name, boolean playTones, boolean required, String terminator)
	{
		Conference c = new Conference();
		c.id =id;
		c.mute = mute;
		c.name = name;
		c.playTones = playTones;
		c.required =  required;
		c.terminator = terminator;
		
		serialize(c, "conference");
	}
	
	/**
	 * Delegates to conference, so the queued object is a new Conference holding copies of the
	 * argument's six fields.
	 */
	public void Conference(Conference conference)
	{
		conference(conference.id, conference.mute, conference.name, conference.playTones, conference.required, conference.terminator);
	}
	
	public void Hangup()
	{
		Hangup hangup = new Hangup();
		serialize(hangup, "hangup");
	}
	
	public void message(Say say,
						String to,
						boolean answerOnMedia,
						String channel,
						String from,
						String name,
						String network,						
						boolean required,
						float timeout)
	{
		Message message = new Message();
		message.say = say;
		message.to = to;
		message.answerOnMedia = answerOnMedia;
		message.channel = channel;
		message.from = from;
		message.name = name;
		message.network = network;
		message.required = required;
		message.timeout = timeout;
		// Takes the instance voice, so any voice set on a Message passed to message(Message) is
		// discarded.
		message.voice = voice;
		
		serialize(message, "message");
	}
	
	public void message(Message message)
	{
		message(message.say, message.to, message.answerOnMedia, message.channel, message.from, message.name, message.network,message.required,message.timeout);		
	}
	
	/**
	 * The Say is stored by reference and keeps whatever voice the caller gave it, unlike say(),
	 * which overwrites the voice.
	 */
	public void on(String event, String next, Say say)
	{
		On on = new On();
		on.event = event;
		on.next = next;
		on.say = say;
		
		serialize(on, "on");		
	}
	
	public void On(On on)
	{
		on(on.event, on.next, on.say);
	}
	
	/**
	 * Leaves transcription at the Record default; the overload below is the only path that sets
	 * it.
	 */
	public void record(int attempts,
	 		  		   boolean bargein,
	 		  		   boolean beep,
	 		  		   Choices choices,
	 		  		   String format,
	 		  		   float maxSilence,
	 		  		   float maxTime,
	 		  		   String method,
	 		  		   String password,
	 		  		   boolean required,
	 		  		   Say say,
	 		  		   float timeout,
	 		  		   String username,
	 		  		   String url)
	{
		Record record = new Record();
		record.attempts = attempts;
		record.bargein = bargein;
		record.beep = beep;
		record.choices = choices;
		record.format = format;
		record.maxSilence = maxSilence;
		record.maxTime = maxTime;
		record.method = method;
		record.password = password;
		record.required = required;
		record.say = say;
		record.timeout = timeout;
		record.url = url;
		record.username = username;
		
		serialize(record, "record");		
	}
	
	public void record(int attempts, 
					 boolean bargein,
					 boolean beep,
					 Choices choices,
					 String format,
					 float maxSilence,
					 float maxTime,
					 String method,
					 String password,
					 boolean required,
					 Say say,
					 float timeout,
					 Transcription transcription,
					 String username,
					 String url)
	{
		Record record = new Record();
		record.attempts = attempts;
		record.bargein = bargein;
		record.beep = beep;
		record.choices = choices;
		record.format = format;
		record.maxSilence = maxSilence;
		record.maxTime = maxTime;
		record.method = method;
		record.password = password;
		record.required = required;
		record.say = say;
		record.timeout = timeout;
		record.transcription = transcription;
		record.url = url;
		record.username = username;
		
		serialize(record, "record");		
	}
	
	/**
	 * Always routes through the transcription overload, so a null transcription on the argument is
	 * passed on as null.
	 */
	public void Record(Record record)
	{
		record(record.attempts,
	 		   record.bargein,
	 		   record.beep,
	 		   record.choices,
	 		   record.format,
	 		   record.maxSilence,
	 		   record.maxTime,
	 		   record.method,
	 		   record.password,
	 		   record.required,
	 		   record.say,
	 		   record.timeout,
	 		   record.transcription,
	 		   record.username,
	 		   record.url);
	}
	
	public void redirect(Collection<String> to, String name, boolean required)
	{
		Redirect redirect = new Redirect();
		redirect.to = to;
		redirect.name = name;
		redirect.required = required;
		
		serialize(redirect, "redirect");
	}
	
	public void redirect(Redirect redirect)
	{
		redirect(redirect.to, redirect.name, redirect.required);
	}
	
	public void reject()
	{
		Reject reject = new Reject();
		serialize(reject, "reject");
	}
	
	public void say(String value, String as, String name, boolean required)
	{
		Say say = new Say();
		say.value = value;
		say.as = as;
		say.name = name;
		say.required = required;
		say.voice = this.voice;
		serialize(say, "say");
	}
	
	/**
	 * Shorthand with as and name null and required false; the voice still comes from this.voice.
	 */
	public void say(String value)
	{
		say(value, null, null, false);
	}
	
	/**
	 * Rebuilds the Say, so the argument's voice is replaced by this.voice and the argument object
	 * itself is not queued.
	 */
	public void say(Say say)
	{
		say(say.value, say.as, say.name, say.required);
	}
	
	/**
	 * The settings are stored as given; the same StartRecording type is what call accepts as its
	 * recording argument.
	 */
	public void startRecording(String format, String method, String url, String username, String password)
	{
		StartRecording startRecording = new StartRecording();
		startRecording.format = format;
		startRecording.method = method;
		startRecording.url = url;
		startRecording.username = username;
		startRecording.password = password;
		
		serialize(startRecording, "startRecording");		
	}
	
	public void startRecording(StartRecording startRecording)
	{
		startRecording(startRecording.format, startRecording.method, startRecording.url, startRecording.username, startRecording.password);
	}
	
	public void stopRecording()
	{
		StopRecording stopRecording = new StopRecording();
		serialize(stopRecording, "stopRecording");
	}
	
	/**
	 * The On handler, Choices and to collection are stored by reference, not copied.
	 */
	public void transfer (boolean answerOnMedia,
						 Choices choices,
						 Endpoint from,
						 On on,
						 float timeout,
						 Collection<String> to)
	{
		Transfer transfer = new Transfer();
		transfer.answerOnMedia = answerOnMedia;
		transfer.choices =choices;
		transfer.from = from;
		transfer.on = on;
		transfer.timeout = timeout;
		transfer.to = to;
		
		serialize(transfer, "transfer");
	}
	
	public void transfer(Transfer transfer)
	{
		transfer(transfer.answerOnMedia, transfer.choices, transfer.from, transfer.on, transfer.timeout, transfer.to);
	}
		
	/**
	 * Prints the trace and returns an empty string if serialization throws, rather than passing the
	 * exception on.
	 */
	public String toJSON()
	{
		// A new writer is made for each call, so each call returns a full document of every action
		// queued so far; unlike TropoJSONExtensions.renderJSON it leaves voice unchanged.
		StringWriter sw = new StringWriter();
	    try
	    {
	        JsonGenerator jg = jf.createJsonGenerator(sw);
	        m.writeValue(jg, this);
	    }
	    catch(Exception ex)
	    {
	        ex.printStackTrace();
	        return "";
	    }
	    return sw.toString();
	}
}
