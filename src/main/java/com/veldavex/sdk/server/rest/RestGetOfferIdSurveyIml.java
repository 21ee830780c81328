/*
 * Fetches the survey for one offer id over HTTP on a background thread and hands the parsed
 * questions and redirect URL to a Listener. loadSurvey builds the URL and starts a
 * RequestAsyncTask. Its doInBackground runs the GET through the inherited callGetRequestURL,
 * parses the body into a SurveyOffer, and wraps either that result or an OTException in a
 * CompositionData. onPostExecute then calls one Listener method on the main thread. Every
 * Exception thrown while requesting or parsing is caught inside the task and turned into an error
 * code.
 */
package com.veldavex.sdk.server.rest;

import android.os.AsyncTask;

import com.veldavex.sdk.error.ErrorBuilder;
import com.veldavex.sdk.exception.ErrorLevel;
import com.veldavex.sdk.exception.OTException;
import com.veldavex.sdk.model.Questions;
import com.veldavex.sdk.server.parser.SurveyJsonParser;
import com.veldavex.sdk.server.url.ServerUrl;
import com.veldavex.sdk.utils.OTLog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

public class RestGetOfferIdSurveyIml extends RestImp {

    /**
     * Returns the running task so the caller can keep a handle on it. Everything after execute
     * runs later on the background thread, so failures there reach the listener instead of being
     * thrown from this method.
     */
    public RequestAsyncTask loadSurvey(Listener listener, String offerId) throws OTException {
        String url = ServerUrl.buildGetSurveyUrl(offerId);
        RequestAsyncTask requestAsyncTask = new RequestAsyncTask(listener);
        requestAsyncTask.execute(url);
        return requestAsyncTask;
    }

    /**
     * An inner, non-static class, so doInBackground can call the outer RestImp's
     * callGetRequestURL. No progress updates are published.
     */
    public class RequestAsyncTask extends AsyncTask<String, String, RequestAsyncTask.CompositionData> {

        private Listener listener;

        RequestAsyncTask(Listener listener) {
            this.listener = listener;
        }


        @Override
        protected RequestAsyncTask.CompositionData doInBackground(String... url) {
            RequestAsyncTask.CompositionData compositionData = null;
            try {

                // url[0] is the single URL that loadSurvey passed to execute.
                String result = callGetRequestURL(url[0]);
                SurveyOffer surveyOffer = new SurveyJsonParser().parseOfferSurvey(result);
                compositionData = new RequestAsyncTask.CompositionData(surveyOffer);

            } catch (UnknownHostException ex) {
                // The two network exceptions are caught before the final Exception catch and
                // mapped to fixed codes: 1005 for an unresolved host and 1006 for a timeout.
                compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (SocketTimeoutException ex) {
                compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (JSONException ex) {
                // Parse failures keep the JSON parser's own message under code 1007.
                compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1007,  ex.getMessage(), ErrorLevel.ERROR));
            } catch (OTException ex) {
                // An OTException from the request or the parser is passed on unchanged, with its
                // own code and level.
                compositionData = new RequestAsyncTask.CompositionData(ex);
            } catch (Exception ex) {
                // Any other exception is logged at debug level and replaced by the generic code
                // 1000, so the listener never receives the raw exception.
                OTLog.d(ex.getMessage());
                compositionData = new RequestAsyncTask.CompositionData(ErrorBuilder.buildError(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR));
            }

            return compositionData;
        }

        @Override
        protected void onPostExecute(RequestAsyncTask.CompositionData compositionData) {
            // Runs on the main thread. Every branch of doInBackground assigns compositionData, so
            // it is non-null here, and a null error selects onSuccessful.
            if (compositionData.getError() == null) {
                listener.onSuccessful(compositionData.getSurveyOffer());
            } else {
                listener.onError(compositionData.getError());
            }
        }

        /**
         * Holds either an error or a result, depending on which constructor was used; the other
         * field stays null.
         */
        class CompositionData {

            private OTException error;
            private SurveyOffer surveyOffer;

            public CompositionData(OTException error) {
                this.error = error;
            }

            public CompositionData(SurveyOffer surveyOffer) {
                this.surveyOffer = surveyOffer;
            }

            public OTException getError() {
                return error;
            }

            public SurveyOffer getSurveyOffer() {
                return surveyOffer;
            }
        }
    }

    /**
     * The object that SurveyJsonParser.parseOfferSurvey returns: the questions to show plus a
     * redirect URL.
     */
    public static class SurveyOffer {

        private ArrayList<Questions> questionsList;
        private String redirectUrl;

        public ArrayList<Questions> getQuestionsList() {
            return questionsList;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setQuestionsList(ArrayList<Questions> questionsList) {
            this.questionsList = questionsList;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

    /**
     * For each task, one of the two methods is called once on the main thread after the request
     * ends, unless the task is cancelled.
     */
    public interface Listener {
        void onSuccessful(SurveyOffer surveyOffer);

        void onError(OTException exception);
    }
}
