/*
 * Declares the search endpoints, each posting a request body under a language prefix, {lng}/search
 * or {lng}/search/triple, relative to this instance's base URL. Three methods share {lng}/search
 * and differ only in the body type they send and the model they parse the reply into, so the
 * caller picks the method whose model matches the reply that request gets.
 */
package ir.norvizo.data.networking;

import ir.norvizo.data.networking.requestModel.MultipleSearchModelRequest;
import ir.norvizo.data.networking.requestModel.SearchModelRequest;
import ir.norvizo.data.networking.requestModel.TripleSearchRequest;
import ir.norvizo.domain.model.PaginationSearchModel;
import ir.norvizo.domain.model.TripleSearchModel;
import ir.norvizo.domain.model.VideoStoryPagination;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WebApiSearch {

    /**
     * Same URL and body type as searchPaginated; only the reply model differs, here
     * VideoStoryPagination.
     */
    @POST("{lng}/search")
    Object searchVideos(
        @Path("lng") String lng,
        @Body SearchModelRequest searchModelRequest,
        Continuation<? super Response<VideoStoryPagination>> continuation
    );

    @POST("{lng}/search/triple")
    Object tripleSearch(
        @Path("lng") String lng,
        @Body TripleSearchRequest searchModelRequest,
        Continuation<? super Response<TripleSearchModel>> continuation
    );

    @POST("{lng}/search")
    Object searchPaginated(
        @Path("lng") String lng,
        @Body SearchModelRequest searchModelRequest,
        Continuation<? super Response<PaginationSearchModel>> continuation
    );

    /**
     * Sends a MultipleSearchModelRequest and parses the reply as a list of PaginationSearchModel
     * rather than one.
     */
    @POST("{lng}/search")
    Object multipleSearch(
        @Path("lng") String lng,
        @Body MultipleSearchModelRequest searchModelRequest,
        Continuation<? super Response<List<PaginationSearchModel>>> continuation
    );
}
