/*
 * Downloads the survey, with no offer id involved, and delivers it to a Listener as a
 * Questionnaire. loadSurvey builds the URL and starts a RequestAsyncTask. Its doInBackground does
 * the GET and runs SurveyJsonParser.parseSurvey off the main thread, then packs either the
 * Questionnaire or an OTException into a CompositionData. onPostExecute uses the error field to
 * choose between onSuccessful and onError.
 */
package com.veldavex.sdk.server.rest;

import android.os.AsyncTask;

import com.veldavex.sdk.error.ErrorBuilder;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.Questionnaire;
import com.veldavex.sdk.server.parser.SurveyJsonParser;
import com.veldavex.sdk.server.url.ServerUrl;
import com.veldavex.sdk.utils.OTLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class RestGetSurveyIml extends RestImp {

    /**
     * The task is returned already started; results arrive only through the listener.
     */
    public RequestAsyncTask loadSurvey(Listener listener) throws OTException {
        String url = ServerUrl.buildGetSurveyUrl();
        RequestAsyncTask requestAsyncTask = new RequestAsyncTask(listener);
        requestAsyncTask.execute(url);
        return requestAsyncTask;
    }

   /**
    * Non-static, so the background work can call RestImp's callGetRequestURL on the enclosing
    * instance.
    */
   public class RequestAsyncTask extends AsyncTask<String, String, RequestAsyncTask.CompositionData> {

        private Listener listener;

        RequestAsyncTask(Listener listener) {
            this.listener = listener;
        }


        @Override
        protected CompositionData doInBackground(String... url) {
            CompositionData compositionData = null;
            try {
                // Blocking network call; this is allowed only because doInBackground runs on a
                // worker thread.
                String response = callGetRequestURL(url[0]);
                Questionnaire questionnaire = new SurveyJsonParser().parseSurvey(response);
                compositionData = new CompositionData(questionnaire);

            } catch (UnknownHostException ex) {
                // Unresolved host maps to 1005 and timeout to 1006. These must stay above the
                // catch-all Exception, or they would be swallowed by it.
                compositionData = new CompositionData(ErrorBuilder.buildError(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (SocketTimeoutException ex) {
                compositionData = new CompositionData(ErrorBuilder.buildError(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (JSONException ex) {
                // JSON errors carry the parser's message under code 1007.
                compositionData = new CompositionData(ErrorBuilder.buildError(1007,  ex.getMessage(), ErrorLevel.ERROR));
            } catch (OTException ex) {
                // A ready-made OTException is forwarded as is.
                compositionData = new CompositionData(ex);
            } catch (Exception ex) {
                // Anything else is logged and reported as generic code 1000.
                OTLog.d(ex.getMessage());
                compositionData = new CompositionData(ErrorBuilder.buildError(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR));
            }

            return compositionData;
        }

        @Override
        protected void onPostExecute(CompositionData compositionData) {
            // Called on the main thread with the object doInBackground built, which every catch
            // branch also sets.
            if (compositionData.getError() == null) {
                listener.onSuccessful(compositionData.getQuestionnaire());
            } else {
                listener.onError(compositionData.getError());
            }
        }

        /**
         * Exactly one of error or questionnaire is set, by whichever constructor was used.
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
     * Listener methods run on the main thread, so implementations may touch views directly.
     */
    public interface Listener {
        void onSuccessful(Questionnaire questionnaire);

        void onError(OTException exception);
    }
}
