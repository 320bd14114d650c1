/*
 * Collects the results of many of the app's queries into one holder, as lists of beans and single
 * beans under the slots noted on each field, and moves the whole holder through an Android Parcel.
 * writeToParcel flattens every slot in one fixed sequence, which is not the field declaration
 * order. The protected Parcel constructor reads the slots back in exactly that sequence. CREATOR
 * hands that constructor to Android when a MapData is unparceled. Nested beans travel through
 * their own CREATOR and Parcelable code, and a few go through Java serialization, so both methods
 * and all nested types have to change together.
 */
package com.bm.ttv.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 集合map的实体类
 */
public class MapData implements Parcelable {
    /**
     * 根据名称查询热点信息列表
     */
    public List<HotInformationBean> hotInfoByNameList;

    /**
     * 根据市县id或景点id查询动态列表
     */
    public List<PlayNoteBean> msgInfoList;
    /**
     * 根据名称查询动态信息列表
     */
    public List<CountryBean> countryInfoList;

    /**
     * 根据名称查询分类中的景点详情列表
     */
    public List<Attraction> attractionsByNameList;

    /**
     * 根据国家id或省id查询区域列表
     */
    public List<AreadDetailBean> areaList;

    //启动页广告图
    public AdBean ad;

    /**
     * 获取七牛云token
    */
    public TokenBean token;

    /**
     * 模糊查询粉丝列表
     */
    public List<FanseBean> searchMemberList;

    /**
     * app广告列表
     */
    public List<AdBean> appAdList;

    /**
     * 分页查询系统公告消息列表
     */
    public List<MessageBean> announcementList;

    /**
     * 分页查询与用户相关公告详情列表
     */
    public List<MessageBean> announcementByTypeList;

    /**
     * 根据id查询送单任务详情
     */
    public TaskBean stoById;

    /**
     * 送单任务类型列表
     */
    public List<TaskTypeBean> taskTypeList;

    /**
     * 抢单详情
     */
    public RobbedTaskDetailBean rob;

    /**
     * 送单详情
     */
    public SendTaskDetailBean sto;

    /**
     * 收藏
     */
    public List<CollectionBean> myStoreList;

    /**
     * 查询热度信息排行列表
     */
    public List<HotInformationBean> hotInfoList;
    /**
     *根据城市id取景点信息列表
     */
    public List<Attraction> attractionsList;

    /**
     * 根据二级景点ids查询二级景点信息集合
     */
    public List<Attraction> findTwoAttractions;

    /**
     * 查分类
     */
    public  List<Category> findDictionaryManage;

    /**
     * 根据父景点id查询同级子景点名称列表
     */
    public List<Attraction> subAttractions;

    /**
     * 附近查询景点列表
     */
    public List<Attraction> nearbyList;

    /**
     * 玩物青年分页查询动态列表(圈天下)
     */
    public List<PlayNoteBean> indexMsgInfoList;

    /**
     * 热门评论
     */
    public List<CommentBean> commentMsgInfoList;

    /**
     * 模糊查询我的行程列表
     */
    public List<TripBean> tripList;

    /**
     * 根据首字母排序分组查询城市列表
     */
    public  List<City> findCity;

    /**
     * 热门城市列表
     */
    public List<City> hotCountries;

    /**
     * Hot city list, a separate slot from hotCountries even though both hold City items; it is
     * parceled directly after findCity.
     */
    public List<City> hotCity;

    /**
     * 洲
     */
    public List<Continent> findState;

    /**
     *根据首字母排序分组查国家
     */
    public List<Country> findCountry;

    /**
     *关注列表
     */
    public List<FanseBean> followList;

    /**
     *粉丝列表
     */
    public List<FanseBean> funsList;

    /**
     *黑名单列表
     */
    public List<FanseBean> blackList;

    /**
     * 热门国家(世界分类各大洲)
     */
    public List<Country> recommendCountry;

    /**
     * 洲国家推荐城市列表
     */
    public List<City> countries;

    /**
     * 分页查询送单任务列表
     */
    public List<TaskBean> sendTaskOrderList;
    /**
     * 动态创建行程我的行程列表
     */
    public List<ReceiverTaskBean> receiveOrderBuyList;

    /**
     * 城市景点详情
     */
    public Attraction attractions;

    /**
     * 查二级景点详情
     */
    public Attraction twoAttractions;

    /**
     * 查询动态详情
     */
    public PlayNoteBean msgInfoById;

    /**
     * 模糊查询评论列表
     */
    public List<CommentBean> commentList;

    /**
     * 我的送单任务列表
     */
    public List<SendTaskBean> sendOrderList;

    /**
     * 查询我的行程
     */
    public  List<TripBean> myTripList;

    /**
     * 查询行程详情
     */
    public TripBean tripById;

    /**
     * Parceled as a single Parcelable between tripById and sendTaskOrderList, so CityMap must
     * implement Parcelable.
     */
    public CityMap cityMap;

    /**
     * 分享链接
     */
    public String url;

    /**
     * 查询我的认证信息
     */
    public AuthenticRelationBean memberAuthenticRelation;

    /**
     * 公用分享
     */
    public ShareBean shareBean;

    /**
     * 会员id
     */
    public long memberId;

    /**
     * 联系方式
     */
    public String phone;

    /**
     * 验证码
     */
    public String vCode;

    /**
     * memberById : {"nicName":"string","icon":"string","gender":0}
     */
    public User member;

    /**
     * 我的信息
     */
    public User memberById;
    /**
     * img0 : string
     * img1 : string
     * img2 : string
     * img3 : string
     * img4 : string
     * img5 : string
     * img6 : string
     * img7 : string
     * img8 : string
     * img9 : string
     */

    public String img0;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public String img6;
    public String img7;
    public String img8;
    public String img9;

    /**
     * 头像
     */
    public String image0;
    /**
     * Returns 0, declaring that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes below is the wire format. Each write has a matching read at the
        // same position in MapData(Parcel). Adding, removing or moving one line without its
        // partner shifts every later read, so fields receive another field's bytes or unparceling
        // fails.
        dest.writeTypedList(this.countryInfoList);
        dest.writeTypedList(this.msgInfoList);
        dest.writeTypedList(this.hotInfoByNameList);
        dest.writeTypedList(this.attractionsByNameList);
        dest.writeTypedList(this.areaList);
        // Single beans use writeParcelable, which records the concrete class name before the data
        // and writes a null marker for a null field, so the matching readParcelable can hand back
        // null.
        dest.writeParcelable(this.ad, flags);
        dest.writeParcelable(this.token, flags);
        dest.writeTypedList(this.searchMemberList);
        dest.writeTypedList(this.appAdList);
        dest.writeTypedList(this.announcementList);
        dest.writeTypedList(this.announcementByTypeList);
        dest.writeParcelable(this.stoById, flags);
        dest.writeTypedList(this.taskTypeList);
        dest.writeParcelable(this.rob, flags);
        dest.writeParcelable(this.sto, flags);
        // myTripList, receiveOrderBuyList and tripList use the untyped writeList, which tags each
        // element with its kind instead of relying on a CREATOR; the constructor pairs these three
        // with readList rather than createTypedArrayList.
        dest.writeList(this.myTripList);
        dest.writeList(this.receiveOrderBuyList);
        dest.writeTypedList(this.sendOrderList);
        dest.writeTypedList(this.myStoreList);
        dest.writeTypedList(this.hotInfoList);
        dest.writeTypedList(this.attractionsList);
        dest.writeTypedList(this.findTwoAttractions);
        dest.writeTypedList(this.findDictionaryManage);
        dest.writeTypedList(this.subAttractions);
        dest.writeTypedList(this.nearbyList);
        dest.writeTypedList(this.indexMsgInfoList);
        dest.writeTypedList(this.commentMsgInfoList);
        dest.writeList(this.tripList);
        dest.writeTypedList(this.findCity);
        dest.writeTypedList(this.hotCity);
        dest.writeTypedList(this.findState);
        dest.writeTypedList(this.findCountry);
        dest.writeTypedList(this.followList);
        dest.writeTypedList(this.funsList);
        dest.writeTypedList(this.blackList);
        dest.writeTypedList(this.recommendCountry);
        dest.writeTypedList(this.hotCountries);
        dest.writeTypedList(this.countries);
        dest.writeParcelable(this.attractions, flags);
        dest.writeParcelable(this.twoAttractions, flags);
        dest.writeParcelable(this.msgInfoById, flags);
        dest.writeTypedList(this.commentList);
        // tripById, member and memberById go through Java serialization, so TripBean and User must
        // be Serializable; the constructor casts each object it reads back to its field type.
        dest.writeSerializable(this.tripById);
        dest.writeParcelable(this.cityMap, flags);
        dest.writeTypedList(this.sendTaskOrderList);
        dest.writeString(this.url);
        dest.writeParcelable(this.memberAuthenticRelation, flags);
        dest.writeParcelable(this.shareBean, flags);
        // memberId is a primitive, so it is always written, as 0 when it was never set.
        dest.writeLong(this.memberId);
        dest.writeString(this.phone);
        dest.writeString(this.vCode);
        dest.writeSerializable(this.member);
        dest.writeSerializable(this.memberById);
        // The image slots run image0, then img0 to img9. The constructor reads them back in this
        // same sequence.
        dest.writeString(this.image0);
        dest.writeString(this.img0);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
        dest.writeString(this.img4);
        dest.writeString(this.img5);
        dest.writeString(this.img6);
        dest.writeString(this.img7);
        dest.writeString(this.img8);
        dest.writeString(this.img9);
    }

    /**
     * Leaves every reference field null and memberId at 0, for code that fills the public fields
     * directly.
     */
    public MapData() {
    }

    /**
     * Rebuilds the holder by reading in exactly the sequence writeToParcel used; typed lists are
     * built through each element type's CREATOR, and single beans through readParcelable with that
     * type's class loader.
     */
    protected MapData(Parcel in) {
        // createTypedArrayList returns a new ArrayList, or null when a null list was written, so
        // typed-list fields can be null after unparceling.
        this.countryInfoList = in.createTypedArrayList(CountryBean.CREATOR);
        this.msgInfoList = in.createTypedArrayList(PlayNoteBean.CREATOR);
        this.hotInfoByNameList = in.createTypedArrayList(HotInformationBean.CREATOR);
        this.attractionsByNameList = in.createTypedArrayList(Attraction.CREATOR);
        this.areaList = in.createTypedArrayList(AreadDetailBean.CREATOR);
        this.ad = in.readParcelable(AdBean.class.getClassLoader());
        this.token = in.readParcelable(TokenBean.class.getClassLoader());
        this.searchMemberList = in.createTypedArrayList(FanseBean.CREATOR);
        this.appAdList = in.createTypedArrayList(AdBean.CREATOR);
        this.announcementList = in.createTypedArrayList(MessageBean.CREATOR);
        this.announcementByTypeList = in.createTypedArrayList(MessageBean.CREATOR);
        this.stoById = in.readParcelable(TaskBean.class.getClassLoader());
        this.taskTypeList = in.createTypedArrayList(TaskTypeBean.CREATOR);
        this.rob = in.readParcelable(RobbedTaskDetailBean.class.getClassLoader());
        this.sto = in.readParcelable(SendTaskDetailBean.class.getClassLoader());
        // The list is created before readList because readList only appends into an existing list;
        // as a result myTripList is an empty list, never null, after unparceling when nothing was
        // written.
        this.myTripList = new ArrayList<TripBean>();
        in.readList(this.myTripList, TripBean.class.getClassLoader());
        this.receiveOrderBuyList = new ArrayList<ReceiverTaskBean>();
        in.readList(this.receiveOrderBuyList, ReceiverTaskBean.class.getClassLoader());
        this.sendOrderList = in.createTypedArrayList(SendTaskBean.CREATOR);
        this.myStoreList = in.createTypedArrayList(CollectionBean.CREATOR);
        this.hotInfoList = in.createTypedArrayList(HotInformationBean.CREATOR);
        this.attractionsList = in.createTypedArrayList(Attraction.CREATOR);
        this.findTwoAttractions = in.createTypedArrayList(Attraction.CREATOR);
        this.findDictionaryManage = in.createTypedArrayList(Category.CREATOR);
        this.subAttractions = in.createTypedArrayList(Attraction.CREATOR);
        this.nearbyList = in.createTypedArrayList(Attraction.CREATOR);
        this.indexMsgInfoList = in.createTypedArrayList(PlayNoteBean.CREATOR);
        this.commentMsgInfoList = in.createTypedArrayList(CommentBean.CREATOR);
        // Same pattern as myTripList: tripList always ends up as a non-null ArrayList, even if the
        // sender's field was null.
        this.tripList = new ArrayList<TripBean>();
        in.readList(this.tripList, TripBean.class.getClassLoader());
        this.findCity = in.createTypedArrayList(City.CREATOR);
        this.hotCity = in.createTypedArrayList(City.CREATOR);
        this.findState = in.createTypedArrayList(Continent.CREATOR);
        this.findCountry = in.createTypedArrayList(Country.CREATOR);
        this.followList = in.createTypedArrayList(FanseBean.CREATOR);
        this.funsList = in.createTypedArrayList(FanseBean.CREATOR);
        this.blackList = in.createTypedArrayList(FanseBean.CREATOR);
        this.recommendCountry = in.createTypedArrayList(Country.CREATOR);
        this.hotCountries = in.createTypedArrayList(City.CREATOR);
        this.countries = in.createTypedArrayList(City.CREATOR);
        this.attractions = in.readParcelable(Attraction.class.getClassLoader());
        this.twoAttractions = in.readParcelable(Attraction.class.getClassLoader());
        this.msgInfoById = in.readParcelable(PlayNoteBean.class.getClassLoader());
        this.commentList = in.createTypedArrayList(CommentBean.CREATOR);
        // readSerializable yields null when null was written, and the cast then passes null
        // through; any other object must be a TripBean or the cast fails.
        this.tripById = (TripBean) in.readSerializable();
        this.cityMap = in.readParcelable(CityMap.class.getClassLoader());
        this.sendTaskOrderList = in.createTypedArrayList(TaskBean.CREATOR);
        this.url = in.readString();
        this.memberAuthenticRelation = in.readParcelable(AuthenticRelationBean.class.getClassLoader());
        this.shareBean = in.readParcelable(ShareBean.class.getClassLoader());
        this.memberId = in.readLong();
        this.phone = in.readString();
        this.vCode = in.readString();
        this.member = (User) in.readSerializable();
        this.memberById = (User) in.readSerializable();
        this.image0 = in.readString();
        this.img0 = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
        this.img4 = in.readString();
        this.img5 = in.readString();
        this.img6 = in.readString();
        this.img7 = in.readString();
        this.img8 = in.readString();
        this.img9 = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild a MapData, for
     * example when one is read back from a Bundle.
     */
    public static final Creator<MapData> CREATOR = new Creator<MapData>() {
        @Override
        public MapData createFromParcel(Parcel source) {
            return new MapData(source);
        }

        @Override
        public MapData[] newArray(int size) {
            return new MapData[size];
        }
    };
}
