/*
 * Posts a list of collected answers for an offer and expects a Questionnaire back. send records
 * the offer id and starts a RequestAsyncTask. The task builds a JSON object text from the answers
 * with buildMultipartParams, sends it as the multipart form field "data" to the send-surveys URL,
 * and parses the first element of the response. The outcome, a Questionnaire or an OTException,
 * reaches the Listener on the main thread through onPostExecute.
 */
package com.veldavex.sdk.server.rest;

import android.os.AsyncTask;

import com.veldavex.sdk.error.ErrorBuilder;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.AnswerResponse;
import com.veldavex.sdk.model.Questionnaire;
import com.veldavex.sdk.model.enums.AnswerType;
import com.veldavex.sdk.server.MultipartUtility;
import com.veldavex.sdk.server.parser.SurveyJsonParser;
import com.veldavex.sdk.server.url.ServerUrl;
import com.veldavex.sdk.utils.OTLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RestSendSurveysIml extends RestImp {

	/**
	 * The offer id of the latest send. Each task copies it when it is made, so a second send on
	 * the same instance does not change where an earlier one posts.
	 */
	public String offerId;

	/**
	 * The field must be set before the task is constructed, because the task's offerId initializer
	 * reads it at that moment. Swapping these lines would make the new task post to the previous
	 * offer id.
	 */
	public RequestAsyncTask send(final List<AnswerResponse> answerList, String offerId, Listener listener) {
		this.offerId = offerId;
		RequestAsyncTask requestAsyncTask = new RequestAsyncTask(listener);
		requestAsyncTask.execute(answerList);
		return requestAsyncTask;
	}

	public class RequestAsyncTask extends AsyncTask<List<AnswerResponse>, String, RequestAsyncTask.CompositionData> {

		private Listener listener;
		private final String offerId = RestSendSurveysIml.this.offerId;

		public RequestAsyncTask(Listener listener) {
			this.listener = listener;
		}


		@Override
		protected RequestAsyncTask.CompositionData doInBackground(List<AnswerResponse>... answerList) {
			RequestAsyncTask.CompositionData compositionData = null;
			try {

				List<AnswerResponse> answer = answerList[0];
				String params = buildMultipartParams(answer);
				String charset = "UTF-8";
				String requestURL = ServerUrl.buildSendSurveysUrl(offerId);

				// The whole answer set travels as one UTF-8 form field named data.
				MultipartUtility multipart = new MultipartUtility(requestURL, charset);

				multipart.addFormField("data", params);

				// Only the first element of the response is parsed. A null or empty response
				// throws a bare Exception; its message is null, so the final catch reports the
				// generic text under code 1010.
				List<String> response = multipart.finish();

				if(response != null && response.size() > 0){
					Questionnaire questionnaire = new SurveyJsonParser().parseSurvey(response.get(0));
					compositionData = new RequestAsyncTask.CompositionData(questionnaire);
				}else{
					throw new Exception();
				}

			} catch (UnknownHostException ex) {
				// Unresolved host maps to 1005 and timeout to 1006, as for the GET requests.
				compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR));
			} catch (SocketTimeoutException ex) {
				compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR));
			} catch (JSONException ex) {
				// Unlike the GET requests, a parse failure here reports a fixed message under 1007
				// instead of the parser's message.
				compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1007,  "The request did not succeed, unable to parse the response", ErrorLevel.ERROR));
			} catch (Exception ex) {
				// Every other exception gets code 1010. Its own message is kept when it is
				// non-null; otherwise the generic apology text is used.
				OTLog.d(ex.getMessage());
				String msg = ex.getMessage() != null ? ex.getMessage() : "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.";
				compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1010, msg, ErrorLevel.ERROR));
			}

			return compositionData;
		}

		@Override
		protected void onPostExecute(RequestAsyncTask.CompositionData compositionData) {
			// A null error means the post and parse both succeeded, so onSuccessful receives the
			// returned Questionnaire.
			if (compositionData.getError() == null) {
				listener.onSuccessful(compositionData.getQuestionnaire());
			} else {
				listener.onError(compositionData.getError());
			}
		}

		/**
		 * Carries either an error or the parsed Questionnaire; the constructor used decides which
		 * one.
		 */
		class CompositionData {

			private OTException error;
			private Questionnaire questionnaire;

			public CompositionData(OTException error) {
				this.error = error;
			}

			public CompositionData(Questionnaire questionnaire) {
				this.questionnaire = questionnaire;
			}

			public OTException getError() {
				return error;
			}

			public Questionnaire getQuestionnaire() {
				return questionnaire;
			}
		}
	}

	/**
	 * Builds JSON object text by concatenation, mapping each question id to an array of strings.
	 * Multi-punch answers list every selected value; any other type wraps its single answer,
	 * converted with String.valueOf, in a one-element array. Example: q1 multi-punch [a, b] and q2
	 * text hi give {"q1":["a","b"], "q2":["hi"]}.
	 */
	private String buildMultipartParams(List<AnswerResponse> answer){
		String jsonParams = "{";
		for (int i = 0; i < answer.size(); i++){
			AnswerResponse a = answer.get(i);

			if(a.getAnswerType() == AnswerType.MULTI_PUNCH){
				String answerList = "";
				for (int j = 0; j < a.getAnswers().size(); j++){
					// JSONObject.quote escapes each value and wraps it in quotes. A comma follows
					// every value except the last, so [a, b] becomes "a","b".
					String aL = JSONObject.quote(a.getAnswers().get(j));

					if(j+1 != a.getAnswers().size()){
						aL += ",";
					}
					answerList += aL;
				}
				jsonParams = jsonParams + "\"" + a.getQuestionId() + "\":[" + answerList + "]";
			} else {
				// free text answers may contain quotes, so they are escaped as JSON strings
				jsonParams = jsonParams + "\"" + a.getQuestionId() + "\":[" + JSONObject.quote(String.valueOf(a.getAnswer())) + "]";
			}

			// After the last entry the object is closed with a brace; every earlier entry is
			// followed by a comma and a space.
			if(i+1 == answer.size()){
				jsonParams += "}";
			}else{
				jsonParams += ", ";
			}
		}

		return jsonParams;
	}


    /**
     * Called once per task on the main thread with the Questionnaire from the server or the mapped
     * error.
     */
    public interface Listener {
        void onSuccessful(Questionnaire questionnaire);

        void onError(OTException error);
    }
}
