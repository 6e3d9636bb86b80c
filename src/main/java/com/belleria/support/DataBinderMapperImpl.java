/*
 * Links this module's 18 layout resources to the binding classes that wrap their inflated views,
 * and converts between layout ids and root-view tag strings. getDataBinder(View) turns an R.layout
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag is the expected "layout/<name>_0" string and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. collectDependencies returns mappers from seven other packages for the data
 * binding library to consult alongside this one, and convertBrIdToString knows only BR id 0.
 */
package com.belleria.support;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.databinding.ActivityMediaGifBindingImpl;
import com.belleria.support.databinding.ActivityMediaLottieBindingImpl;
import com.belleria.support.databinding.ActivityMediaVideoBindingImpl;
import com.belleria.support.databinding.ActivitySupportPhotoViewBindingImpl;
import com.belleria.support.databinding.ActivityUserFaqSupportBindingImpl;
import com.belleria.support.databinding.FragmentContactusInfoBindingImpl;
import com.belleria.support.databinding.FragmentCreateNewticketBsBindingImpl;
import com.belleria.support.databinding.FragmentFaqAnswerBindingImpl;
import com.belleria.support.databinding.FragmentFaqCategoriesListBindingImpl;
import com.belleria.support.databinding.FragmentFaqQueryRaisedBindingImpl;
import com.belleria.support.databinding.FragmentFaqQuestionsListBindingImpl;
import com.belleria.support.databinding.FragmentFaqSearchBindingImpl;
import com.belleria.support.databinding.FragmentResponseToRatingBindingImpl;
import com.belleria.support.databinding.FragmentSupportRatingBsBindingImpl;
import com.belleria.support.databinding.FragmentTicketConversationBindingImpl;
import com.belleria.support.databinding.FragmentTicketHistoryBindingImpl;
import com.belleria.support.databinding.FragmentTicketListBindingImpl;
import com.belleria.support.databinding.LayoutCsResponseMessageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled once at class load, so instances carry no state of
 * their own and any number can be created and used interchangeably.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 18 and serve only as switch keys in getDataBinder; they must stay
   * above zero because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0, which means "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMEDIAGIF = 1;

  private static final int LAYOUT_ACTIVITYMEDIALOTTIE = 2;

  private static final int LAYOUT_ACTIVITYMEDIAVIDEO = 3;

  private static final int LAYOUT_ACTIVITYSUPPORTPHOTOVIEW = 4;

  private static final int LAYOUT_ACTIVITYUSERFAQSUPPORT = 5;

  private static final int LAYOUT_FRAGMENTCONTACTUSINFO = 6;

  private static final int LAYOUT_FRAGMENTCREATENEWTICKETBS = 7;

  private static final int LAYOUT_FRAGMENTFAQANSWER = 8;

  private static final int LAYOUT_FRAGMENTFAQCATEGORIESLIST = 9;

  private static final int LAYOUT_FRAGMENTFAQQUERYRAISED = 10;

  private static final int LAYOUT_FRAGMENTFAQQUESTIONSLIST = 11;

  private static final int LAYOUT_FRAGMENTFAQSEARCH = 12;

  private static final int LAYOUT_FRAGMENTRESPONSETORATING = 13;

  private static final int LAYOUT_FRAGMENTSUPPORTRATINGBS = 14;

  private static final int LAYOUT_FRAGMENTTICKETCONVERSATION = 15;

  private static final int LAYOUT_FRAGMENTTICKETHISTORY = 16;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 17;

  private static final int LAYOUT_LAYOUTCSRESPONSEMESSAGEITEM = 18;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the initial capacity
   * of 18 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding or removing a layout needs three matching edits: a put here, a tag entry in
    // InnerLayoutIdLookup, and a case in getDataBinder, or that layout will either never bind or
    // fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.activity_media_gif, LAYOUT_ACTIVITYMEDIAGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.activity_media_lottie, LAYOUT_ACTIVITYMEDIALOTTIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.activity_media_video, LAYOUT_ACTIVITYMEDIAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.activity_support_photo_view, LAYOUT_ACTIVITYSUPPORTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.activity_user_faq_support, LAYOUT_ACTIVITYUSERFAQSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_contactus_info, LAYOUT_FRAGMENTCONTACTUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_create_newticket_bs, LAYOUT_FRAGMENTCREATENEWTICKETBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_faq_answer, LAYOUT_FRAGMENTFAQANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_faq_categories_list, LAYOUT_FRAGMENTFAQCATEGORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_faq_query_raised, LAYOUT_FRAGMENTFAQQUERYRAISED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_faq_questions_list, LAYOUT_FRAGMENTFAQQUESTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_faq_search, LAYOUT_FRAGMENTFAQSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_response_to_rating, LAYOUT_FRAGMENTRESPONSETORATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_support_rating_bs, LAYOUT_FRAGMENTSUPPORTRATINGBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_ticket_conversation, LAYOUT_FRAGMENTTICKETCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_ticket_history, LAYOUT_FRAGMENTTICKETHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belleria.support.R.layout.layout_cs_response_message_item, LAYOUT_LAYOUTCSRESPONSEMESSAGEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // A fresh instance of each dependency mapper is built on every call; none are cached in this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belleria.analytics.DataBinderMapperImpl());
    result.add(new com.belleria.models.DataBinderMapperImpl());
    result.add(new com.belleria.repository.DataBinderMapperImpl());
    result.add(new com.belleria.sharedfeature.DataBinderMapperImpl());
    result.add(new com.belleria.supplements.DataBinderMapperImpl());
    result.add(new com.belleria.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an absent key, and only id 0 is registered, so id 0 returns
    // "_all" and any other id, say 5, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. For example, R.layout.fragment_faq_search
    // gives 12 and reaches that case, while a layout id from another module gives 0, skips the
    // whole block, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here; a known layout whose
      // root view has no tag is treated as an error and throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // layout and the tag it got, on any other value, so a known layout never yields null from
      // this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEDIAGIF: {
          // The literal comes first in equals, so a tag that is not a String, or a different
          // string, simply fails the test and reaches the throw below instead of raising a
          // ClassCastException.
          if ("layout/activity_media_gif_0".equals(tag)) {
            return new ActivityMediaGifBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIALOTTIE: {
          if ("layout/activity_media_lottie_0".equals(tag)) {
            return new ActivityMediaLottieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_lottie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAVIDEO: {
          if ("layout/activity_media_video_0".equals(tag)) {
            return new ActivityMediaVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTPHOTOVIEW: {
          if ("layout/activity_support_photo_view_0".equals(tag)) {
            return new ActivitySupportPhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFAQSUPPORT: {
          if ("layout/activity_user_faq_support_0".equals(tag)) {
            return new ActivityUserFaqSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_faq_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUSINFO: {
          if ("layout/fragment_contactus_info_0".equals(tag)) {
            return new FragmentContactusInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactus_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWTICKETBS: {
          if ("layout/fragment_create_newticket_bs_0".equals(tag)) {
            return new FragmentCreateNewticketBsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_newticket_bs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQANSWER: {
          if ("layout/fragment_faq_answer_0".equals(tag)) {
            return new FragmentFaqAnswerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQCATEGORIESLIST: {
          if ("layout/fragment_faq_categories_list_0".equals(tag)) {
            return new FragmentFaqCategoriesListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_categories_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQQUERYRAISED: {
          if ("layout/fragment_faq_query_raised_0".equals(tag)) {
            return new FragmentFaqQueryRaisedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_query_raised is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQQUESTIONSLIST: {
          if ("layout/fragment_faq_questions_list_0".equals(tag)) {
            return new FragmentFaqQuestionsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_questions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQSEARCH: {
          if ("layout/fragment_faq_search_0".equals(tag)) {
            return new FragmentFaqSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSETORATING: {
          if ("layout/fragment_response_to_rating_0".equals(tag)) {
            return new FragmentResponseToRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response_to_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTRATINGBS: {
          if ("layout/fragment_support_rating_bs_0".equals(tag)) {
            return new FragmentSupportRatingBsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_rating_bs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETCONVERSATION: {
          if ("layout/fragment_ticket_conversation_0".equals(tag)) {
            return new FragmentTicketConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETHISTORY: {
          if ("layout/fragment_ticket_history_0".equals(tag)) {
            return new FragmentTicketHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETLIST: {
          if ("layout/fragment_ticket_list_0".equals(tag)) {
            return new FragmentTicketListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCSRESPONSEMESSAGEITEM: {
          if ("layout/layout_cs_response_message_item_0".equals(tag)) {
            return new LayoutCsResponseMessageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_cs_response_message_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; callers get null
    // instead of an exception for layouts from other modules.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps straight to 0, the same value returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_ticket_list_0" yields R.layout.fragment_ticket_list, while an
    // unrecognised tag yields a null Integer, which is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout id with a tagged first view still falls
      // through to the null below; no layout of this module is bound through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the table that backs convertBrIdToString, mapping numeric BR ids to their names.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below; the map is public and static, so one
     * instance is shared by every caller.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is registered with the name "_all", so convertBrIdToString returns a non-null name
      // only for 0.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor prevents instances; the class exists only to hold its static map.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse of the tag check in getDataBinder, mapping each root-view tag string to the
   * R.layout id it belongs to; getLayoutId reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 18 matches the entries below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be character-for-character equal to the string tested in the matching
      // getDataBinder case; if the two differ, getLayoutId and getDataBinder disagree about which
      // tag a layout uses.
      sKeys.put("layout/activity_media_gif_0", com.belleria.support.R.layout.activity_media_gif);
      sKeys.put("layout/activity_media_lottie_0", com.belleria.support.R.layout.activity_media_lottie);
      sKeys.put("layout/activity_media_video_0", com.belleria.support.R.layout.activity_media_video);
      sKeys.put("layout/activity_support_photo_view_0", com.belleria.support.R.layout.activity_support_photo_view);
      sKeys.put("layout/activity_user_faq_support_0", com.belleria.support.R.layout.activity_user_faq_support);
      sKeys.put("layout/fragment_contactus_info_0", com.belleria.support.R.layout.fragment_contactus_info);
      sKeys.put("layout/fragment_create_newticket_bs_0", com.belleria.support.R.layout.fragment_create_newticket_bs);
      sKeys.put("layout/fragment_faq_answer_0", com.belleria.support.R.layout.fragment_faq_answer);
      sKeys.put("layout/fragment_faq_categories_list_0", com.belleria.support.R.layout.fragment_faq_categories_list);
      sKeys.put("layout/fragment_faq_query_raised_0", com.belleria.support.R.layout.fragment_faq_query_raised);
      sKeys.put("layout/fragment_faq_questions_list_0", com.belleria.support.R.layout.fragment_faq_questions_list);
      sKeys.put("layout/fragment_faq_search_0", com.belleria.support.R.layout.fragment_faq_search);
      sKeys.put("layout/fragment_response_to_rating_0", com.belleria.support.R.layout.fragment_response_to_rating);
      sKeys.put("layout/fragment_support_rating_bs_0", com.belleria.support.R.layout.fragment_support_rating_bs);
      sKeys.put("layout/fragment_ticket_conversation_0", com.belleria.support.R.layout.fragment_ticket_conversation);
      sKeys.put("layout/fragment_ticket_history_0", com.belleria.support.R.layout.fragment_ticket_history);
      sKeys.put("layout/fragment_ticket_list_0", com.belleria.support.R.layout.fragment_ticket_list);
      sKeys.put("layout/layout_cs_response_message_item_0", com.belleria.support.R.layout.layout_cs_response_message_item);
    }

    /**
     * The private constructor keeps this holder of static data from being instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
