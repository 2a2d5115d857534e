/*
 * Wraps another RestApi and forwards every call to it, adding one token-refresh retry to the calls
 * that need a session. register, logout and updateJwt pass straight through, and every other
 * endpoint is handed to one of the two updateJwtIfNeed overloads. When the wrapped call fails with
 * UnauthorizedException, the JWT stored in RepositoryPreferences is exchanged through updateJwt.
 * The new token is saved back, and the original call is subscribed once more.
 */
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
import com.ralvidor.babyinside.data.network.errors.UnauthorizedException;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RestApiProxy implements RestApi {
    /**
     * Delegate that performs every request, including the token refresh itself; the refresh goes
     * to it directly, so it never passes through this proxy's retry.
     */
    private final RestApi restApi;
    /**
     * Holds the current JWT, which is read as the refresh input and overwritten with the refreshed
     * value.
     */
    private final RepositoryPreferences repositoryPreferences;


    /**
     * Both collaborators are kept as given; neither is used until a wrapped call fails.
     */
    public RestApiProxy(RestApi restApi, RepositoryPreferences repositoryPreferences) {
        this.restApi = restApi;
        this.repositoryPreferences = repositoryPreferences;
    }

    /**
     * Not wrapped, so a failure here reaches the caller without a refresh attempt.
     */
    @Override
    public Single<TokenDto> register(RegisterUserDto registerUserDto) {
        return restApi.register(registerUserDto);
    }

    @Override
    public Completable logout() {
        return restApi.logout();
    }

    @Override
    public Single<UserDto> getCurrentUser() {
        return updateJwtIfNeed(restApi.getCurrentUser());
    }

    @Override
    public Single<UserDto> updateUser(UserDto userDto) {
        return updateJwtIfNeed(restApi.updateUser(userDto));
    }

    @Override
    public Single<UserDto> updateUserAvatar(MultipartBody.Part file) {
        return updateJwtIfNeed(restApi.updateUserAvatar(file));
    }

    @Override
    public Single<UserDto> getUser(int userId) {
        return updateJwtIfNeed(restApi.getUser(userId));
    }

    /**
     * Passed through unwrapped, so a rejected token surfaces as an error instead of triggering
     * another refresh.
     */
    @Override
    public Single<TokenDto> updateJwt(TokenDto tokenDto) {
        return restApi.updateJwt(tokenDto);
    }

    @Override
    public Single<PostListDto> getFeedPosts(Integer userId, String language,
                                            Boolean in_favorites, int limit, int offset) {
        return updateJwtIfNeed(restApi.getFeedPosts(userId, language, in_favorites, limit, offset));
    }

    @Override
    public Single<PostItemDto> getFeedPost(int postId) {
        return updateJwtIfNeed(restApi.getFeedPost(postId));
    }

    @Override
    public Single<PostListDto> getPosts(String userId, String language,
                                        int limit, int offset) {
        return updateJwtIfNeed(restApi.getPosts(userId, language, limit, offset));
    }

    @Override
    public Single<PostItemDto> getPost(int postId) {
        return updateJwtIfNeed(restApi.getPost(postId));
    }

    @Override
    public Single<PostCreateItemDto> createPost(PostItemDto body) {
        return updateJwtIfNeed(restApi.createPost(body));
    }

    @Override
    public Single<PostCreateItemDto> editPost(int postId, PostItemDto body) {
        return updateJwtIfNeed(restApi.editPost(postId, body));
    }

    @Override
    public Completable deletePost(int postId) {
        return updateJwtIfNeed(restApi.deletePost(postId));
    }

    @Override
    public Single<PostItemImageDto> createPostImage(
            MultipartBody.Part file,
            RequestBody postId,
            RequestBody createTimestamp) {
        return updateJwtIfNeed(restApi.createPostImage(file, postId, createTimestamp));
    }

    @Override
    public Completable deletePostImage(int imageId) {
        return updateJwtIfNeed(restApi.deletePostImage(imageId));
    }

    @Override
    public Single<PostCommentsDto> getComments(int postId, Boolean isParent,
                                               Integer commentId, int limit, int offset) {
        return updateJwtIfNeed(restApi.getComments(postId, isParent, commentId, limit, offset));
    }

    @Override
    public Single<PostCommentDto> createComment(PostCommentCreateDto comment) {
        return updateJwtIfNeed(restApi.createComment(comment));
    }

    @Override
    public Single<PostCommentDto> getComment(int commentId) {
        return updateJwtIfNeed(restApi.getComment(commentId));
    }

    @Override
    public Completable deleteComment(int commentId) {
        return updateJwtIfNeed(restApi.deleteComment(commentId));
    }

    @Override
    public Completable updateComment(int commentId, PostCommentUpdateDto dto) {
        return updateJwtIfNeed(restApi.updateComment(commentId, dto));
    }

    @Override
    public Single<PostFavoritesDto> addPostToFavorites(PostFavoritesDto body) {
        return updateJwtIfNeed(restApi.addPostToFavorites(body));
    }

    @Override
    public Completable removePostFromFavorites(Integer id) {
        return updateJwtIfNeed(restApi.removePostFromFavorites(id));
    }

    @Override
    public Single<PostNotificationsDto> getPostNotifications(Boolean read, Integer id,
                                                             Integer limit, Integer offset) {
        return updateJwtIfNeed(restApi.getPostNotifications(read, id, limit, offset));
    }

    @Override
    public Completable readAllNotifications() {
        return updateJwtIfNeed(restApi.readAllNotifications());
    }

    @Override
    public Completable readNotifications(int id) {
        return updateJwtIfNeed(restApi.readNotifications(id));
    }

    @Override
    public Completable createComplain(PostComplainDto body) {
        return updateJwtIfNeed(restApi.createComplain(body));
    }

    /**
     * Nothing runs eagerly: the stored JWT is read only when source actually fails, so the token
     * sent is the one current at failure time. On UnauthorizedException, doOnSuccess saves the
     * refreshed token before flatMap resubscribes to source, so the repeated request starts only
     * after the new token is stored. The retry uses the bare source, not wrapped again, so a
     * second UnauthorizedException reaches the subscriber unchanged, as does one from updateJwt.
     */
    public <T> Single<T> updateJwtIfNeed(Single<T> source) {
        return source.onErrorResumeNext(e -> {
            if (e instanceof UnauthorizedException) {
                // Example: getUser(5) fails as unauthorized, updateJwt is sent the old token,
                // setJwt stores the new one, and getUser(5) is subscribed once more; that run's
                // result or error is final.
                return restApi.updateJwt(new TokenDto(repositoryPreferences.getJwt()))
                        .doOnSuccess(dto -> repositoryPreferences.setJwt(dto.getJwt()))
                        .flatMap(dto -> source);
            } else {
                // Errors other than UnauthorizedException, such as network failures, are
                // re-emitted without touching the stored token.
                return Single.error(e);
            }
        });
    }

    /**
     * Completable counterpart of the Single overload, with the same refresh-save-retry order;
     * flatMapCompletable turns the refreshed token into a second run of source, whose completion
     * or error is final.
     */
    public Completable updateJwtIfNeed(Completable source) {
        return source.onErrorResumeNext(e -> {
            if (e instanceof UnauthorizedException) {
                return restApi.updateJwt(new TokenDto(repositoryPreferences.getJwt()))
                        .doOnSuccess(dto -> repositoryPreferences.setJwt(dto.getJwt()))
                        .flatMapCompletable(dto -> source);
            } else {
                return Completable.error(e);
            }
        });
    }
}
