package com.ralvidor.babyinside.data.network;

import com.ralvidor.babyinside.data.network.dto.auth.RegisterUserDto;
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentCreateDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentUpdateDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentsDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostComplainDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostCreateItemDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostFavoritesDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostItemDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostItemImageDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostListDto;
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationsDto;
import com.ralvidor.babyinside.data.network.dto.user.UserDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the backend. Paths are absolute, so any path segment in the base URL is
 * replaced; the trailing slashes differ between endpoints and must be kept as written.
 */
public interface RestApi {
    /**
     * Registration returns the first token pair; nothing else here issues a token except the
     * refresh call below.
     */
    @POST("/api/users/auth/")
    Single<TokenDto> register(@Body RegisterUserDto registerUserDto);

    @POST("/api/users/logout/")
    Completable logout();

    @GET("/api/users/current")
    Single<UserDto> getCurrentUser();

    /**
     * Same path as the avatar upload: this variant sends a JSON body, the other a multipart form.
     */
    @PATCH("/api/users/current/")
    Single<UserDto> updateUser(@Body UserDto userDto);

    @PATCH("/api/users/current/")
    @Multipart
    Single<UserDto> updateUserAvatar(@Part MultipartBody.Part file);

    @GET("/api/users/{id}/")
    Single<UserDto> getUser(@Path("id") int userId);

    /**
     * Takes the currently stored token and returns a replacement; the proxy calls it on an
     * authorization failure.
     */
    @POST("/api/users/jwt_refresh/")
    Single<TokenDto> updateJwt(@Body TokenDto tokenDto);

    /**
     * Boxed query parameters may be null, and Retrofit leaves a null query parameter out of the
     * URL entirely, so null means "no filter" rather than an empty value.
     */
    @GET("/api/posts/feed")
    Single<PostListDto> getFeedPosts(
            @Query("user") Integer userId,
            @Query("language") String language,
            @Query("in_favorites") Boolean in_favorites,
            @Query("limit") int limit,
            @Query("offset") int offset);

    @GET("/api/posts/feed/{id}/")
    Single<PostItemDto> getFeedPost(@Path("id") int postId);

    /**
     * The user filter here is a String, unlike the Integer filter of the feed endpoint.
     */
    @GET("/api/posts")
    Single<PostListDto> getPosts(
            @Query("user") String userId, @Query("language") String language,
            @Query("limit") int limit,
            @Query("offset") int offset);

    @GET("/api/posts/{id}/")
    Single<PostItemDto> getPost(@Path("id") int postId);

    @POST("/api/posts/")
    Single<PostCreateItemDto> createPost(@Body PostItemDto body);

    @PUT("/api/posts/{id}/")
    Single<PostCreateItemDto> editPost(@Path("id") int postId, @Body PostItemDto body);

    @DELETE("/api/posts/{id}/")
    Completable deletePost(@Path("id") int postId);

    /**
     * Each multipart field is sent as its own part; the post id and timestamp arrive as prebuilt
     * request bodies, so the caller chooses their content type.
     */
    @POST("/api/posts/images/")
    @Multipart
    Single<PostItemImageDto> createPostImage(
            @Part MultipartBody.Part file,
            @Part("post") RequestBody postId,
            @Part("created_timestamp") RequestBody createTimestamp);

    @DELETE("/api/posts/images/{id}/")
    Completable deletePostImage(@Path("id") int imageId);

    /**
     * A null parent flag or comment id drops that filter; pagination is by limit and offset.
     */
    @GET("/api/comments")
    Single<PostCommentsDto> getComments(
            @Query("post") int postId,
            @Query("is_parent") Boolean isParent,
            @Query("comment") Integer commentId,
            @Query("limit") int limit,
            @Query("offset") int offset);

    @POST("/api/comments/")
    Single<PostCommentDto> createComment(@Body PostCommentCreateDto comment);

    @GET("/api/comments/{id}/")
    Single<PostCommentDto> getComment(@Path("id") int commentId);

    @DELETE("/api/comments/{id}/")
    Completable deleteComment(@Path("id") int commentId);

    @PUT("/api/comments/{id}/")
    Completable updateComment(@Path("id") int commentId, @Body PostCommentUpdateDto dto);

    /**
     * The JSON content type is declared explicitly for this body only.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/favorites/")
    Single<PostFavoritesDto> addPostToFavorites(@Body PostFavoritesDto favorite);

    @DELETE("/api/favorites/{id}/")
    Completable removePostFromFavorites(@Path("id") Integer favorite);

    /**
     * Every parameter is boxed, so any of them, including limit and offset, can be omitted by
     * passing null.
     */
    @GET("/api/notification/list")
    Single<PostNotificationsDto> getPostNotifications(
            @Query("read") Boolean read,
            @Query("id") Integer id,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset);

    @POST("/api/notification/read/all/")
    Completable readAllNotifications();

    @PUT("/api/notification/read/{id}/")
    Completable readNotifications(@Path("id") int notificationsId);

    @POST("/api/complain/create/")
    Completable createComplain(@Body PostComplainDto body);
}
