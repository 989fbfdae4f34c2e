/*
 * Connects Android data binding to this app's 47 data-bound layouts by mapping layout resource ids
 * and root-view tags to the binding class built for each. A layout id is first looked up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a private number from 1 to 47. getDataBinder switches on that
 * number, checks that the root view's tag is the expected "layout/<name>_0" string, and constructs
 * the matching binding. getLayoutId runs the other way, from tag string to layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into a property name through
 * InnerBrLookup. All three tables are static, filled once by initializers and only read
 * afterwards, while collectDependencies supplies three further mappers from other packages.
 */
package com.lanlelin.wtch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.databinding.ActivityArtistCertificationBindingImpl;
import com.lanlelin.wtch.databinding.ActivityArtistCompleteBindingImpl;
import com.lanlelin.wtch.databinding.ActivityAudioBindingImpl;
import com.lanlelin.wtch.databinding.ActivityAudioRecordBindingImpl;
import com.lanlelin.wtch.databinding.ActivityAudioUploadBindingImpl;
import com.lanlelin.wtch.databinding.ActivityAuthorDetailsBindingImpl;
import com.lanlelin.wtch.databinding.ActivityCarAudioBindingImpl;
import com.lanlelin.wtch.databinding.ActivityCertifiedBindingImpl;
import com.lanlelin.wtch.databinding.ActivityCertifiedErrorBindingImpl;
import com.lanlelin.wtch.databinding.ActivityLivePublishBindingImpl;
import com.lanlelin.wtch.databinding.ActivityLoginBindingImpl;
import com.lanlelin.wtch.databinding.ActivityMobileChangeBindingImpl;
import com.lanlelin.wtch.databinding.ActivityMyWealthBindingImpl;
import com.lanlelin.wtch.databinding.ActivityOrgCompleteBindingImpl;
import com.lanlelin.wtch.databinding.ActivityPasswordBindingImpl;
import com.lanlelin.wtch.databinding.ActivityPersonalAuthenticationBindingImpl;
import com.lanlelin.wtch.databinding.ActivityPersonalCertifiedBindingImpl;
import com.lanlelin.wtch.databinding.ActivityRealNameAuthenticationBindingImpl;
import com.lanlelin.wtch.databinding.ActivityRechargeItemBindingImpl;
import com.lanlelin.wtch.databinding.ActivityReportBindingImpl;
import com.lanlelin.wtch.databinding.ActivityReportReasonItemBindingImpl;
import com.lanlelin.wtch.databinding.ActivityUserEditBindingImpl;
import com.lanlelin.wtch.databinding.AudioView1BindingImpl;
import com.lanlelin.wtch.databinding.AuthorMoreDialogBindingImpl;
import com.lanlelin.wtch.databinding.CarAudioFragmentBindingImpl;
import com.lanlelin.wtch.databinding.CommonCommentListHeaderBindingImpl;
import com.lanlelin.wtch.databinding.CommonCommentListItemBindingImpl;
import com.lanlelin.wtch.databinding.CommonCommentListTitleBindingImpl;
import com.lanlelin.wtch.databinding.CommonPlayerDialogBindingImpl;
import com.lanlelin.wtch.databinding.FragmentAudioBindingImpl;
import com.lanlelin.wtch.databinding.InterestSettingListItemBindingImpl;
import com.lanlelin.wtch.databinding.MsgCommentListItemBindingImpl;
import com.lanlelin.wtch.databinding.MsgFanListItemBindingImpl;
import com.lanlelin.wtch.databinding.MsgLikeListItemBindingImpl;
import com.lanlelin.wtch.databinding.MsgSysListItemBindingImpl;
import com.lanlelin.wtch.databinding.NotListenToHimItemBindingImpl;
import com.lanlelin.wtch.databinding.SearchAudioListItemBindingImpl;
import com.lanlelin.wtch.databinding.SearchKeywordListItemBindingImpl;
import com.lanlelin.wtch.databinding.SearchLiveListItemBindingImpl;
import com.lanlelin.wtch.databinding.SearchUserListItemBindingImpl;
import com.lanlelin.wtch.databinding.StarFragmentCategoryItemBindingImpl;
import com.lanlelin.wtch.databinding.StarFragmentListItemBindingImpl;
import com.lanlelin.wtch.databinding.UserBlackListItemBindingImpl;
import com.lanlelin.wtch.databinding.UserFanListItemBindingImpl;
import com.lanlelin.wtch.databinding.UserFragmentBindingImpl;
import com.lanlelin.wtch.databinding.UserMyBillListItemBindingImpl;
import com.lanlelin.wtch.databinding.UserWorkListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's layouts. Two tables
 * translate between R.layout ids, tag strings and a private 1..47 numbering, and a third
 * translates BR ids to property names. All state is static and filled in class and nested-class
 * initializers, so instances hold no fields of their own and every method only reads the tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 47 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 has to stay free to mean the
   * layout is not handled here. Any new constant must be unique and above 0, and it needs both a
   * lookup entry and a switch case.
   */
  private static final int LAYOUT_ACTIVITYARTISTCERTIFICATION = 1;

  private static final int LAYOUT_ACTIVITYARTISTCOMPLETE = 2;

  private static final int LAYOUT_ACTIVITYAUDIO = 3;

  private static final int LAYOUT_ACTIVITYAUDIORECORD = 4;

  private static final int LAYOUT_ACTIVITYAUDIOUPLOAD = 5;

  private static final int LAYOUT_ACTIVITYAUTHORDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCARAUDIO = 7;

  private static final int LAYOUT_ACTIVITYCERTIFIED = 8;

  private static final int LAYOUT_ACTIVITYCERTIFIEDERROR = 9;

  private static final int LAYOUT_ACTIVITYLIVEPUBLISH = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMOBILECHANGE = 12;

  private static final int LAYOUT_ACTIVITYMYWEALTH = 13;

  private static final int LAYOUT_ACTIVITYORGCOMPLETE = 14;

  private static final int LAYOUT_ACTIVITYPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYPERSONALAUTHENTICATION = 16;

  private static final int LAYOUT_ACTIVITYPERSONALCERTIFIED = 17;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTHENTICATION = 18;

  private static final int LAYOUT_ACTIVITYRECHARGEITEM = 19;

  private static final int LAYOUT_ACTIVITYREPORT = 20;

  private static final int LAYOUT_ACTIVITYREPORTREASONITEM = 21;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 22;

  /**
   * The digit in this constant's name comes from the layout name audio_view_1. Its value is just
   * the 23rd slot in the sequence and has no relation to that digit.
   */
  private static final int LAYOUT_AUDIOVIEW1 = 23;

  private static final int LAYOUT_AUTHORMOREDIALOG = 24;

  private static final int LAYOUT_CARAUDIOFRAGMENT = 25;

  private static final int LAYOUT_COMMONCOMMENTLISTHEADER = 26;

  private static final int LAYOUT_COMMONCOMMENTLISTITEM = 27;

  private static final int LAYOUT_COMMONCOMMENTLISTTITLE = 28;

  private static final int LAYOUT_COMMONPLAYERDIALOG = 29;

  private static final int LAYOUT_FRAGMENTAUDIO = 30;

  private static final int LAYOUT_INTERESTSETTINGLISTITEM = 31;

  private static final int LAYOUT_MSGCOMMENTLISTITEM = 32;

  private static final int LAYOUT_MSGFANLISTITEM = 33;

  private static final int LAYOUT_MSGLIKELISTITEM = 34;

  private static final int LAYOUT_MSGSYSLISTITEM = 35;

  private static final int LAYOUT_NOTLISTENTOHIMITEM = 36;

  private static final int LAYOUT_SEARCHAUDIOLISTITEM = 37;

  private static final int LAYOUT_SEARCHKEYWORDLISTITEM = 38;

  private static final int LAYOUT_SEARCHLIVELISTITEM = 39;

  private static final int LAYOUT_SEARCHUSERLISTITEM = 40;

  private static final int LAYOUT_STARFRAGMENTCATEGORYITEM = 41;

  private static final int LAYOUT_STARFRAGMENTLISTITEM = 42;

  private static final int LAYOUT_USERBLACKLISTITEM = 43;

  private static final int LAYOUT_USERFANLISTITEM = 44;

  private static final int LAYOUT_USERFRAGMENT = 45;

  private static final int LAYOUT_USERMYBILLLISTITEM = 46;

  /**
   * 47 is the highest number and equals the count of layouts, which is also the initial capacity
   * given to both layout tables below.
   */
  private static final int LAYOUT_USERWORKLISTITEM = 47;

  /**
   * Keyed by the app's R.layout resource id and valued by the private numbers above. The initial
   * capacity of 47 matches the number of puts in the static block, so the array is filled without
   * growing. An id that was never put reads back as 0 in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // For example, R.layout.activity_login is stored with value 11, so a later lookup of that
    // resource id yields LAYOUT_ACTIVITYLOGIN. A layout added to only one of this block, the
    // switch or InnerLayoutIdLookup leaves the tables disagreeing about it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_certification, LAYOUT_ACTIVITYARTISTCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_complete, LAYOUT_ACTIVITYARTISTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_record, LAYOUT_ACTIVITYAUDIORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_upload, LAYOUT_ACTIVITYAUDIOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_details, LAYOUT_ACTIVITYAUTHORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_audio, LAYOUT_ACTIVITYCARAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certified, LAYOUT_ACTIVITYCERTIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certified_error, LAYOUT_ACTIVITYCERTIFIEDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_publish, LAYOUT_ACTIVITYLIVEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_change, LAYOUT_ACTIVITYMOBILECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wealth, LAYOUT_ACTIVITYMYWEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_complete, LAYOUT_ACTIVITYORGCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_authentication, LAYOUT_ACTIVITYPERSONALAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_certified, LAYOUT_ACTIVITYPERSONALCERTIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_authentication, LAYOUT_ACTIVITYREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_item, LAYOUT_ACTIVITYRECHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_reason_item, LAYOUT_ACTIVITYREPORTREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    // Same pattern for a name ending in a digit: audio_view_1 maps to 23. Its tag below becomes
    // audio_view_1_0 because the suffix is appended after the full name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_view_1, LAYOUT_AUDIOVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.author_more_dialog, LAYOUT_AUTHORMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_audio_fragment, LAYOUT_CARAUDIOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_comment_list_header, LAYOUT_COMMONCOMMENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_comment_list_item, LAYOUT_COMMONCOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_comment_list_title, LAYOUT_COMMONCOMMENTLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_player_dialog, LAYOUT_COMMONPLAYERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interest_setting_list_item, LAYOUT_INTERESTSETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_comment_list_item, LAYOUT_MSGCOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_fan_list_item, LAYOUT_MSGFANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_like_list_item, LAYOUT_MSGLIKELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.msg_sys_list_item, LAYOUT_MSGSYSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_listen_to_him_item, LAYOUT_NOTLISTENTOHIMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_audio_list_item, LAYOUT_SEARCHAUDIOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_keyword_list_item, LAYOUT_SEARCHKEYWORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_live_list_item, LAYOUT_SEARCHLIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_user_list_item, LAYOUT_SEARCHUSERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.star_fragment_category_item, LAYOUT_STARFRAGMENTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.star_fragment_list_item, LAYOUT_STARFRAGMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_black_list_item, LAYOUT_USERBLACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fan_list_item, LAYOUT_USERFANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_my_bill_list_item, LAYOUT_USERMYBILLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_work_list_item, LAYOUT_USERWORKLISTITEM);
  }

  /**
   * Builds the binding for a single root view. The resource id is first turned into a private
   * number, and a known number selects a case that checks the view's tag and constructs the
   * matching binding class with the given component and view. An unknown id yields null, a known
   * id with a null tag throws RuntimeException, and a known id with a different tag throws
   * IllegalArgumentException. The only non-null result is therefore a newly constructed binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layoutId not put in the static block, because SparseIntArray.get without a
    // default value returns 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are layouts of this mapper. A 0 skips straight to the null return
    // without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object because View.getTag can hold any type. The cases compare it
      // against strings without casting it.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch. For a known layout, a null tag therefore
      // always produces this RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 47 cases either returns or throws, so control never falls through to the next
      // case or leaves the switch. For example, layoutId R.layout.activity_login gives 11, and
      // case LAYOUT_ACTIVITYLOGIN checks for the tag "layout/activity_login_0". On a match it
      // returns a new ActivityLoginBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTISTCERTIFICATION: {
          // The literal is on the left of equals. A tag that is not a String, or a String with a
          // different name or suffix, simply compares false and reaches the throw instead of
          // failing with a ClassCastException.
          if ("layout/activity_artist_certification_0".equals(tag)) {
            return new ActivityArtistCertificationBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so a tag of another type shows its toString value.
          throw new IllegalArgumentException("The tag for activity_artist_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTISTCOMPLETE: {
          if ("layout/activity_artist_complete_0".equals(tag)) {
            return new ActivityArtistCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_artist_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIO: {
          if ("layout/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIORECORD: {
          if ("layout/activity_audio_record_0".equals(tag)) {
            return new ActivityAudioRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOUPLOAD: {
          if ("layout/activity_audio_upload_0".equals(tag)) {
            return new ActivityAudioUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHORDETAILS: {
          if ("layout/activity_author_details_0".equals(tag)) {
            return new ActivityAuthorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_author_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARAUDIO: {
          if ("layout/activity_car_audio_0".equals(tag)) {
            return new ActivityCarAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFIED: {
          if ("layout/activity_certified_0".equals(tag)) {
            return new ActivityCertifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFIEDERROR: {
          if ("layout/activity_certified_error_0".equals(tag)) {
            return new ActivityCertifiedErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certified_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEPUBLISH: {
          if ("layout/activity_live_publish_0".equals(tag)) {
            return new ActivityLivePublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_publish is invalid. Received: " + tag);
        }
        // Expected tag strings are the same keys stored in InnerLayoutIdLookup. A tag accepted
        // here therefore also maps back to this layout's resource id through getLayoutId.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILECHANGE: {
          if ("layout/activity_mobile_change_0".equals(tag)) {
            return new ActivityMobileChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEALTH: {
          if ("layout/activity_my_wealth_0".equals(tag)) {
            return new ActivityMyWealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wealth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGCOMPLETE: {
          if ("layout/activity_org_complete_0".equals(tag)) {
            return new ActivityOrgCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_org_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALAUTHENTICATION: {
          if ("layout/activity_personal_authentication_0".equals(tag)) {
            return new ActivityPersonalAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCERTIFIED: {
          if ("layout/activity_personal_certified_0".equals(tag)) {
            return new ActivityPersonalCertifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_certified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEAUTHENTICATION: {
          if ("layout/activity_real_name_authentication_0".equals(tag)) {
            return new ActivityRealNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEITEM: {
          if ("layout/activity_recharge_item_0".equals(tag)) {
            return new ActivityRechargeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTREASONITEM: {
          if ("layout/activity_report_reason_item_0".equals(tag)) {
            return new ActivityReportReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSEREDIT: {
          if ("layout/activity_user_edit_0".equals(tag)) {
            return new ActivityUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
        }
        // The expected tag is "layout/audio_view_1_0", which is the layout name followed by the _0
        // suffix shared by every case.
        case  LAYOUT_AUDIOVIEW1: {
          if ("layout/audio_view_1_0".equals(tag)) {
            return new AudioView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_view_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHORMOREDIALOG: {
          if ("layout/author_more_dialog_0".equals(tag)) {
            return new AuthorMoreDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for author_more_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CARAUDIOFRAGMENT: {
          if ("layout/car_audio_fragment_0".equals(tag)) {
            return new CarAudioFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_audio_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCOMMENTLISTHEADER: {
          if ("layout/common_comment_list_header_0".equals(tag)) {
            return new CommonCommentListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_comment_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCOMMENTLISTITEM: {
          if ("layout/common_comment_list_item_0".equals(tag)) {
            return new CommonCommentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_comment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCOMMENTLISTTITLE: {
          if ("layout/common_comment_list_title_0".equals(tag)) {
            return new CommonCommentListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_comment_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLAYERDIALOG: {
          if ("layout/common_player_dialog_0".equals(tag)) {
            return new CommonPlayerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_player_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTSETTINGLISTITEM: {
          if ("layout/interest_setting_list_item_0".equals(tag)) {
            return new InterestSettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGCOMMENTLISTITEM: {
          if ("layout/msg_comment_list_item_0".equals(tag)) {
            return new MsgCommentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_comment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGFANLISTITEM: {
          if ("layout/msg_fan_list_item_0".equals(tag)) {
            return new MsgFanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_fan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGLIKELISTITEM: {
          if ("layout/msg_like_list_item_0".equals(tag)) {
            return new MsgLikeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_like_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGSYSLISTITEM: {
          if ("layout/msg_sys_list_item_0".equals(tag)) {
            return new MsgSysListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_sys_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTLISTENTOHIMITEM: {
          if ("layout/not_listen_to_him_item_0".equals(tag)) {
            return new NotListenToHimItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for not_listen_to_him_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHAUDIOLISTITEM: {
          if ("layout/search_audio_list_item_0".equals(tag)) {
            return new SearchAudioListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_audio_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHKEYWORDLISTITEM: {
          if ("layout/search_keyword_list_item_0".equals(tag)) {
            return new SearchKeywordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_keyword_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLIVELISTITEM: {
          if ("layout/search_live_list_item_0".equals(tag)) {
            return new SearchLiveListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_live_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHUSERLISTITEM: {
          if ("layout/search_user_list_item_0".equals(tag)) {
            return new SearchUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STARFRAGMENTCATEGORYITEM: {
          if ("layout/star_fragment_category_item_0".equals(tag)) {
            return new StarFragmentCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for star_fragment_category_item is invalid. Received: " + tag);
        }
        // The two star_fragment layouts sit next to each other with distinct tags. The exact
        // equals check keeps star_fragment_list_item_0 from being accepted for the category
        // layout, and the reverse as well.
        case  LAYOUT_STARFRAGMENTLISTITEM: {
          if ("layout/star_fragment_list_item_0".equals(tag)) {
            return new StarFragmentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for star_fragment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERBLACKLISTITEM: {
          if ("layout/user_black_list_item_0".equals(tag)) {
            return new UserBlackListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_black_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFANLISTITEM: {
          if ("layout/user_fan_list_item_0".equals(tag)) {
            return new UserFanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENT: {
          if ("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMYBILLLISTITEM: {
          if ("layout/user_my_bill_list_item_0".equals(tag)) {
            return new UserMyBillListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_my_bill_list_item is invalid. Received: " + tag);
        }
        // This is the last case, number 47. A layout added after it needs its own case block in
        // the same return-or-throw shape.
        case  LAYOUT_USERWORKLISTITEM: {
          if ("layout/user_work_list_item_0".equals(tag)) {
            return new UserWorkListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_work_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, since every case for a known number returns
    // or throws. The null tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. Null or empty input returns null, and for a
   * known layout the first view must carry a tag or a RuntimeException is thrown. No case
   * constructs a binding from an array, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the other views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string into the R.layout id it
   * belongs to. A null tag or a tag absent from InnerLayoutIdLookup gives 0, the same "not
   * handled" value the private numbering uses. For example, "layout/user_fragment_0" returns
   * R.layout.user_fragment, while "layout/user_fragment" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answered early with 0. The map stores no null key, so the lookup would miss anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is only built once
    // a tag is converted.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map value is a boxed Integer. The null check comes first because auto-unboxing a missing
    // value would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id into its name; for example, 46 gives "name" and 0 gives "_all". Ids
   * outside 0..104 are not stored, so SparseArray.get returns null for them and that null is
   * passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, touching InnerBrLookup here triggers its static block on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for binding classes this one does not cover, in a list sized for its three
   * entries. Each call constructs new mapper instances, and the order of the adds is the order of
   * the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidwind.androidquick.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table in a nested class. The JVM's class initialization therefore
   * builds it the first time convertBrIdToString touches it, not when DataBinderMapperImpl itself
   * loads. Ids run from 0 to 104 without gaps, matching the capacity of 105.
   */
  private static class InnerBrLookup {
    /**
     * Nothing in this class writes to the array after the static block; convertBrIdToString only
     * calls get on it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(105);

    static {
      // Id 0 is _all, the id the data binding library uses to signal that every property of an
      // observable changed rather than one named property.
      sKeys.put(0, "_all");
      // The remaining names follow ASCII order, with uppercase letters before lowercase, and ids
      // count up in that order. For instance, playNum (59), playOverNum (60) and playerDialogVM
      // (61) sit in that sequence because 'N' and 'O' sort before 'e'.
      sKeys.put(1, "agreement");
      sKeys.put(2, "amountId");
      sKeys.put(3, "amountName");
      sKeys.put(4, "athorRemark");
      sKeys.put(5, "audioM");
      sKeys.put(6, "audioNumber");
      sKeys.put(7, "audioRecordVM");
      sKeys.put(8, "audioUploadVM");
      sKeys.put(9, "authFlag");
      sKeys.put(10, "authName");
      sKeys.put(11, "birthDay");
      sKeys.put(12, "bitmap");
      sKeys.put(13, "check");
      sKeys.put(14, "checkStatus");
      sKeys.put(15, "checked");
      sKeys.put(16, "cid");
      sKeys.put(17, "code");
      sKeys.put(18, "commentNum");
      sKeys.put(19, "config");
      sKeys.put(20, "contents");
      sKeys.put(21, "contentsType");
      sKeys.put(22, "converImg");
      sKeys.put(23, "count");
      sKeys.put(24, "coverImg");
      sKeys.put(25, "createTime");
      sKeys.put(26, "duration");
      sKeys.put(27, "fansNum");
      sKeys.put(28, "followNum");
      sKeys.put(29, "frozenMoney");
      sKeys.put(30, "headImageUrl");
      sKeys.put(31, "id");
      sKeys.put(32, "idCardNumber");
      sKeys.put(33, "identityBackImg");
      sKeys.put(34, "identityCardNum");
      sKeys.put(35, "identityFrontImg");
      sKeys.put(36, "imageUrl");
      sKeys.put(37, "introduce");
      sKeys.put(38, "label");
      sKeys.put(39, "leftMoney");
      sKeys.put(40, "likeNum");
      sKeys.put(41, "livePublishVM");
      sKeys.put(42, "location");
      sKeys.put(43, "login");
      sKeys.put(44, "mobile");
      sKeys.put(45, "model");
      sKeys.put(46, "name");
      sKeys.put(47, "navTitle");
      sKeys.put(48, "nickName");
      sKeys.put(49, "obj");
      sKeys.put(50, "onClick");
      sKeys.put(51, "onlineNum");
      sKeys.put(52, "openid");
      sKeys.put(53, "orderMoney");
      sKeys.put(54, "originalPrice");
      sKeys.put(55, "ownerFlag");
      sKeys.put(56, "packagePrice");
      sKeys.put(57, "pageIndex");
      sKeys.put(58, "personType");
      sKeys.put(59, "playNum");
      sKeys.put(60, "playOverNum");
      sKeys.put(61, "playerDialogVM");
      sKeys.put(62, "points");
      sKeys.put(63, "privateFlag");
      // ps (64) precedes psAgain (65) because a name sorts before any longer name it is a prefix
      // of.
      sKeys.put(64, "ps");
      sKeys.put(65, "psAgain");
      sKeys.put(66, "rankNumber");
      sKeys.put(67, "readFlag");
      sKeys.put(68, "realName");
      sKeys.put(69, "reason");
      sKeys.put(70, "recType");
      sKeys.put(71, "recordId");
      sKeys.put(72, "remark");
      sKeys.put(73, "reportVM");
      sKeys.put(74, "reson");
      sKeys.put(75, "roomId");
      sKeys.put(76, "roomType");
      sKeys.put(77, "selected");
      sKeys.put(78, "serialNumber");
      sKeys.put(79, "shareNum");
      sKeys.put(80, "sort");
      sKeys.put(81, "srcId");
      sKeys.put(82, "srcType");
      sKeys.put(83, "status");
      sKeys.put(84, "strBirthday");
      sKeys.put(85, "strTime");
      sKeys.put(86, "title");
      sKeys.put(87, "totalMoney");
      sKeys.put(88, "totalPoints");
      sKeys.put(89, "tradeChannel");
      sKeys.put(90, "tradeRemark");
      sKeys.put(91, "tradeTime");
      sKeys.put(92, "tradeType");
      sKeys.put(93, "trueName");
      sKeys.put(94, "type");
      sKeys.put(95, "userId");
      sKeys.put(96, "userLabel");
      sKeys.put(97, "username");
      sKeys.put(98, "verifyCode");
      sKeys.put(99, "visibility");
      sKeys.put(100, "visibleRang");
      sKeys.put(101, "visibleType");
      sKeys.put(102, "voiceUrl");
      sKeys.put(103, "workTypeId");
      // The last id is 104, one less than the capacity of 105 given to the array.
      sKeys.put(104, "wxOpenid");
    }
  }

  /**
   * Tag string to R.layout id map used by getLayoutId, kept in its own nested class so it is
   * filled on first use. Its keys are the exact tags each switch case in getDataBinder accepts.
   * Both directions agree for each of the 47 layouts as long as the two lists are edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 47 entries, one slot per layout tag. Keys are unique, so a repeated put would
     * overwrite an entry rather than add one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // The fully qualified R is the same class as the unqualified R used in the outer static
      // block, since both are in package com.lanlelin.wtch. For example,
      // "layout/activity_artist_certification_0" maps to the id that INTERNAL_LAYOUT_ID_LOOKUP
      // turns into 1.
      sKeys.put("layout/activity_artist_certification_0", com.lanlelin.wtch.R.layout.activity_artist_certification);
      sKeys.put("layout/activity_artist_complete_0", com.lanlelin.wtch.R.layout.activity_artist_complete);
      sKeys.put("layout/activity_audio_0", com.lanlelin.wtch.R.layout.activity_audio);
      sKeys.put("layout/activity_audio_record_0", com.lanlelin.wtch.R.layout.activity_audio_record);
      sKeys.put("layout/activity_audio_upload_0", com.lanlelin.wtch.R.layout.activity_audio_upload);
      sKeys.put("layout/activity_author_details_0", com.lanlelin.wtch.R.layout.activity_author_details);
      sKeys.put("layout/activity_car_audio_0", com.lanlelin.wtch.R.layout.activity_car_audio);
      sKeys.put("layout/activity_certified_0", com.lanlelin.wtch.R.layout.activity_certified);
      sKeys.put("layout/activity_certified_error_0", com.lanlelin.wtch.R.layout.activity_certified_error);
      sKeys.put("layout/activity_live_publish_0", com.lanlelin.wtch.R.layout.activity_live_publish);
      sKeys.put("layout/activity_login_0", com.lanlelin.wtch.R.layout.activity_login);
      sKeys.put("layout/activity_mobile_change_0", com.lanlelin.wtch.R.layout.activity_mobile_change);
      sKeys.put("layout/activity_my_wealth_0", com.lanlelin.wtch.R.layout.activity_my_wealth);
      sKeys.put("layout/activity_org_complete_0", com.lanlelin.wtch.R.layout.activity_org_complete);
      sKeys.put("layout/activity_password_0", com.lanlelin.wtch.R.layout.activity_password);
      sKeys.put("layout/activity_personal_authentication_0", com.lanlelin.wtch.R.layout.activity_personal_authentication);
      sKeys.put("layout/activity_personal_certified_0", com.lanlelin.wtch.R.layout.activity_personal_certified);
      sKeys.put("layout/activity_real_name_authentication_0", com.lanlelin.wtch.R.layout.activity_real_name_authentication);
      sKeys.put("layout/activity_recharge_item_0", com.lanlelin.wtch.R.layout.activity_recharge_item);
      sKeys.put("layout/activity_report_0", com.lanlelin.wtch.R.layout.activity_report);
      sKeys.put("layout/activity_report_reason_item_0", com.lanlelin.wtch.R.layout.activity_report_reason_item);
      sKeys.put("layout/activity_user_edit_0", com.lanlelin.wtch.R.layout.activity_user_edit);
      sKeys.put("layout/audio_view_1_0", com.lanlelin.wtch.R.layout.audio_view_1);
      sKeys.put("layout/author_more_dialog_0", com.lanlelin.wtch.R.layout.author_more_dialog);
      sKeys.put("layout/car_audio_fragment_0", com.lanlelin.wtch.R.layout.car_audio_fragment);
      sKeys.put("layout/common_comment_list_header_0", com.lanlelin.wtch.R.layout.common_comment_list_header);
      sKeys.put("layout/common_comment_list_item_0", com.lanlelin.wtch.R.layout.common_comment_list_item);
      sKeys.put("layout/common_comment_list_title_0", com.lanlelin.wtch.R.layout.common_comment_list_title);
      sKeys.put("layout/common_player_dialog_0", com.lanlelin.wtch.R.layout.common_player_dialog);
      sKeys.put("layout/fragment_audio_0", com.lanlelin.wtch.R.layout.fragment_audio);
      sKeys.put("layout/interest_setting_list_item_0", com.lanlelin.wtch.R.layout.interest_setting_list_item);
      sKeys.put("layout/msg_comment_list_item_0", com.lanlelin.wtch.R.layout.msg_comment_list_item);
      sKeys.put("layout/msg_fan_list_item_0", com.lanlelin.wtch.R.layout.msg_fan_list_item);
      sKeys.put("layout/msg_like_list_item_0", com.lanlelin.wtch.R.layout.msg_like_list_item);
      sKeys.put("layout/msg_sys_list_item_0", com.lanlelin.wtch.R.layout.msg_sys_list_item);
      sKeys.put("layout/not_listen_to_him_item_0", com.lanlelin.wtch.R.layout.not_listen_to_him_item);
      sKeys.put("layout/search_audio_list_item_0", com.lanlelin.wtch.R.layout.search_audio_list_item);
      sKeys.put("layout/search_keyword_list_item_0", com.lanlelin.wtch.R.layout.search_keyword_list_item);
      sKeys.put("layout/search_live_list_item_0", com.lanlelin.wtch.R.layout.search_live_list_item);
      sKeys.put("layout/search_user_list_item_0", com.lanlelin.wtch.R.layout.search_user_list_item);
      sKeys.put("layout/star_fragment_category_item_0", com.lanlelin.wtch.R.layout.star_fragment_category_item);
      sKeys.put("layout/star_fragment_list_item_0", com.lanlelin.wtch.R.layout.star_fragment_list_item);
      sKeys.put("layout/user_black_list_item_0", com.lanlelin.wtch.R.layout.user_black_list_item);
      sKeys.put("layout/user_fan_list_item_0", com.lanlelin.wtch.R.layout.user_fan_list_item);
      sKeys.put("layout/user_fragment_0", com.lanlelin.wtch.R.layout.user_fragment);
      sKeys.put("layout/user_my_bill_list_item_0", com.lanlelin.wtch.R.layout.user_my_bill_list_item);
      // This is the last of the 47 keys, matching LAYOUT_USERWORKLISTITEM in the private
      // numbering.
      sKeys.put("layout/user_work_list_item_0", com.lanlelin.wtch.R.layout.user_work_list_item);
    }
  }
}
