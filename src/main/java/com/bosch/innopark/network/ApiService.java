/*
 * Retrofit interface declaring the backend calls. Every method takes the full request URL through
 * @Url rather than a relative path, so the Retrofit base URL is replaced on each call and the
 * caller chooses the host. Gson converts bodies and replies, except that ResponseBody results hand
 * over the raw reply and Void results discard it. Each method returns a Call that has not run yet,
 * so the caller picks execute or enqueue, and ResponseBody results must be closed after reading.
 */
package com.bosch.innopark.network;

import com.bosch.innopark.entities.EulaStatus;
import com.bosch.innopark.entities.Rating;
import com.bosch.innopark.entities.Report;
import com.bosch.innopark.entities.Vehicle;
import com.bosch.innopark.data.Booking;
import com.bosch.innopark.data.BookingListResponse;
import com.bosch.innopark.data.ErrorEnvelope;
import com.bosch.innopark.data.HourlySlots;
import com.bosch.innopark.data.ParkingListResponse;
import com.bosch.innopark.data.ParkingLot;
import com.bosch.innopark.data.VehicleList;
import com.bosch.innopark.model.user2.OrganizationResponse;
import com.bosch.innopark.model.user2.TokenRequest;
import com.bosch.innopark.model.user2.UserInfo;
import com.bosch.innopark.model.user2.UserRegistrationRequest;
import com.bosch.innopark.model.auth.ApiResponse;
import com.bosch.innopark.model.auth.TokenResponse;
import com.bosch.innopark.data.booking.BookingAvailability;
import com.bosch.innopark.data.booking.ParkingSlotDetails;
import com.bosch.innopark.model.details.ImageList;
import com.bosch.innopark.model.facility.ParkingFacilityList;
import com.bosch.innopark.model.parking.ParkingInfo;
import com.bosch.innopark.model.search.SearchResponse;
import com.bosch.innopark.model.sos.SosContactsResponse;
import com.bosch.innopark.model.user.UserProfile;
import com.bosch.innopark.network.parsers.entry.EnvironmentConfig;
import com.bosch.innopark.network.parsers.entry.PlatformBookingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Returns the reply body unparsed; the caller must read or close it.
     */
    @DELETE
    Call<ResponseBody> deleteResource(@Url String url);

    @GET
    Call<ParkingLot> fetchAccount(@Url String url);

    @PUT
    Call<Void> updateAccount(@Url String url,
                             @Body final ParkingLot lot);

    @POST
    Call<ResponseBody> createEntry(@Url String url, @Body ErrorEnvelope body);

    /**
     * TokenAuthenticator also uses this call to get a new access token with a refresh-token grant.
     */
    @POST
    Call<TokenResponse> postTokenRequest(@Url String url,
                                         @Body final TokenRequest request);

    @POST
    Call<TokenResponse> requestOtp(@Url String url, @Body UserRegistrationRequest request);

    @POST
    Call<Void> submitNotice(@Url String url, @Body final Booking booking);

    /**
     * Uses the Booking type from the data.booking package, which is a different class from the
     * Booking used by submitNotice and fetchNotice.
     */
    @POST
    Call<com.bosch.innopark.data.booking.Booking> postBooking(@Url String url,
                                                              @Body final com.bosch.innopark.data.booking.Booking request);
    @PATCH
    Call<Rating> patchRating(@Url String url, @Body Rating rating);

    @POST
    Call<Void> postReport(@Url String url, @Body Report report);

    @POST
    Call<VehicleList> postVehicle(@Url String url, @Body Vehicle body);

    /**
     * Sends the given value as a Cookie header on this request only, alongside any headers the
     * client's interceptors add.
     */
    @GET
    Call<VehicleList> fetchWithCookie(@Url String url, @Header("Cookie") String value);

    @POST
    Call<UserInfo> postEulaStatus(@Url String url, @Body EulaStatus body);

    /**
     * putSettings and replaceSettings send the same kind of PUT, in which Gson writes the map as a
     * JSON object with one key per entry.
     */
    @PUT
    Call<Void> putSettings(@Url String url, @Body final HashMap<String, Object> settings);

    /**
     * A PATCH with no body whose Void result discards the reply, so only the status code tells the
     * outcome.
     */
    @PATCH
    Call<Void> touch(@Url String url);

    @POST
    Call<SosContactsResponse> postFormData(@Url final String url, @Body final Map<String, String> formData);

    @GET
    Call<UserProfile> fetchDetails(@Url String url);

    @PATCH
    Call<VehicleList> patchVehicle(@Url String url, @Body Vehicle request);

    @GET
    Call<PlatformBookingConfig> fetchEntryModel(@Url String url);

    @GET
    Call<BookingAvailability> fetchExtra(@Url String url);

    /**
     * The reply must be a JSON object whose values are integers, giving one count per key.
     */
    @GET
    Call<HashMap<String, Integer>> fetchCounts(@Url String url);
 
    @PUT
    Call<Void> replaceSettings(@Url String url, @Body HashMap<String, Object> settings);

    @POST
    Call<OrganizationResponse> postCredentials(@Url String url,
                                                 @Body final Map<String, String> formData);

    @POST
    Call<ParkingFacilityList> postSettings(@Url String url, @Body HashMap<String, Object> settings);

    @GET
    Call<SearchResponse> fetchSettings(@Url String url);

    @POST
    Call<ResponseBody> postQuery(@Url String url, @Body final Map<String, String> field);

    @GET
    Call<ParkingInfo> fetchPage(@Url String url);

    @GET
    Call<EnvironmentConfig> fetchSummary(@Url String url);

    @POST
    Call<ParkingLot> postMap(@Url String url, @Body final Map<String, String> field);

    @GET
    Call<com.bosch.innopark.data.booking.BookingListResponse> fetchPayload(@Url String url);

    @GET
    Call<Rating> fetchRating(@Url String url);

    @PATCH
    Call<ParkingSlotDetails> patchMap(@Url String url, @Body final Map<String, String> field);

    @POST
    Call<ParkingSlotDetails> postFields(@Url String url, @Body final Map<String, String> field);

    @GET
    Call<ImageList> fetchEntry(@Url String url);

    @GET
    Call<List<ParkingInfo>> fetchList(@Url String url);

    @POST
    Call<ApiResponse> postWithHeaders(@Url String url, @HeaderMap Map<String, String> fields);

    @GET
    Call<ParkingListResponse> fetchUser(@Url String url);

    /**
     * A body-less PATCH like touch, except that the reply body comes back raw.
     */
    @PATCH
    Call<ResponseBody> patchResource(@Url String url);

    @GET
    Call<BookingListResponse> fetchBookingPage(@Url String url);

    @GET
    Call<UserInfo> fetchStatus(@Url String url);

    @GET
    Call<Booking> fetchNotice(@Url String url);

    @GET
    Call<com.bosch.innopark.data.booking.Booking> fetchBooking(@Url String url);

    @GET
    Call<List<HourlySlots>> fetchItems(@Url String url);

    /**
     * The reply must be a JSON array of strings.
     */
    @GET
    Call<String[]> fetchStrings(@Url String url);

    @GET
    Call<List<String>> fetchNames(@Url String value);

    @GET
    Call<ParkingInfo> fetchRecords(@Url String url);

    @GET
    Call<VehicleList> fetchProfile(@Url String url);

    @GET
    Call<ResponseBody> fetchRaw(@Url String url);
}
