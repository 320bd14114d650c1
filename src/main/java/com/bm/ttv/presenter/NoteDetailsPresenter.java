/*
 * Backs the note details screen: loads the note, pages through its comments, and sends like,
 * follow, collect and delete actions. Each action shows loading first and, on success, calls a
 * matching view callback without data, leaving the view to update itself. Comment paging state
 * comes from BasePaginationPresenter, with getPageNo and getPageSize feeding each request and
 * setPageCount storing the page count from the answer.
 */
package com.bm.ttv.presenter;

import com.bm.ttv.model.api.ServiceApi;
import com.bm.ttv.model.api.UserApi;
import com.bm.ttv.model.bean.BaseData;
import com.bm.ttv.subscriber.ResponseSubscriber;
import com.bm.ttv.view.interfaces.NoteDetailsView;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePaginationPresenter;

public class NoteDetailsPresenter extends BasePaginationPresenter<NoteDetailsView> {

    private ServiceApi serviceApi;
    private UserApi userApi;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
        serviceApi = getApi(ServiceApi.class);
    }

    /**
     * Loads the note itself and does not touch paging state, so it can be called independently of
     * getComment.
     */
    public void getData(long noteId, long userId) {
        view.showLoading();
        serviceApi.getMsgInfoById(noteId, userId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.renderViewData(entity.data.msgInfoById);
                    }
                });
    }

    /**
     * When doPagination returns false no request is sent. With reload true the loading indicator
     * shows, for later pages it does not, and reload is handed to renderCommentList together with
     * the rows.
     */
    public void getComment(boolean reload,long nodeId, long userId) {
        if (doPagination(reload)) {
            if (reload) {
                view.showLoading();
            }
        } else {
            return;
        }
        serviceApi.getCommentList(nodeId,userId,getPageNo(),getPageSize())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.renderCommentList(reload,entity.data.commentMsgInfoList);
                        // The page count from each answer bounds the following doPagination calls.
                        setPageCount(entity.page.pageCount);
                    }
                });
    }

    /**
     * Sends the three ids in the order referenceId, referencedId, referencedMsgId; onClickLike
     * uses the same order and adds nickname and title.
     */
    public void cancelLike( long referenceId, long referencedId,long referencedMsgId) {
        view.showLoading();
        serviceApi.deleteMsgRelationForCancelLiked(referenceId,referencedId,referencedMsgId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.cancleLikeSuccess();
                    }
                });
    }

    public void onClickLike( long referenceId, long referencedId,long referencedMsgId, String nicName, String title) {
        view.showLoading();
        serviceApi.addLiked(referenceId,referencedId,referencedMsgId,nicName,title)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.onClickLikeSuccess();
                    }
                });
    }

    /**
     * Sends the followed user's nickname with the two ids, while cancleFollow needs only the ids.
     */
    public void onClickFollow(long userId, long followId,String followNicName) {
        view.showLoading();
        userApi.addMemberRelation(userId,followId,followNicName)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.onFollowSuccess();
                    }
                });
    }

    public void cancleFollow(long userId, long followId) {
        view.showLoading();
        userApi.cancleFollow(userId,followId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.onCancleFollowSuccess();
                    }
                });
    }

    /**
     * type is passed to addStore unchanged, as it is to deleteStore in cancleCollect.
     */
    public void collect(long memberId,long storeId,int type){
        view.showLoading();
        serviceApi.addStore(memberId, storeId, type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.collectSuccess();
                    }
                });
    }

    public void cancleCollect(long memberId,long storeId,int type){
        view.showLoading();
        serviceApi.deleteStore(memberId, storeId, type)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.cancleCollectSuccess();
                    }
                });
    }

    /**
     * Shows loading, sends the delete and calls deleteNoteSuccess on success; what the screen does
     * next is left to the view.
     */
    public void deleteNote(int msgId) {
        view.showLoading();
        serviceApi.deleteNote(msgId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData entity) {
                        view.deleteNoteSuccess();
                    }
                });
    }
}
