/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout,
 * and answers the reverse lookups the data binding runtime asks of a mapper. getDataBinder maps
 * the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 69, checks that the
 * root view's tag is the expected "layout/<name>_0" string, and builds the matching binding class.
 * InnerLayoutIdLookup holds the same 69 layouts keyed by tag string, so the index constant, the
 * SparseIntArray entry, the switch case and the tag entry must change together when a layout is
 * added or renamed. InnerBrLookup names the four binding variable ids, and collectDependencies
 * lists the library mappers offered alongside this one.
 */
package com.priridex.mednews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.HomeBannerBinding;
import app.databinding.PdfViewBinding;
import app.databinding.RefreshListBinding;
import app.databinding.ConstraintBinding;
import app.databinding.SplashBinding;
import app.databinding.HomeCoordinatorBinding;
import app.databinding.MineBinding;
import app.databinding.SearchBarBinding;
import app.databinding.FiltrateListBinding;
import app.databinding.SearchBinding;
import app.databinding.FileDetailBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SearchWithListBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.AccountBinding;
import app.databinding.DetailsActionBinding;
import app.databinding.RecycleviewFrameBinding;
import app.databinding.IntegralBinding;
import app.databinding.GroupHeadBinding;
import app.databinding.KnowledgeBinding;
import app.databinding.QuestionBinding;
import app.databinding.LayoutRecyclerBinding;
import app.databinding.FormBinding;
import app.databinding.RecyclerBinding;
import databinding.LayoutRecyclerviewBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.QualificationBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.QuestionDetailBinding;
import app.databinding.HomeButtonBinding;
import app.databinding.CommentListBinding;
import app.databinding.LoginPhoneBinding;
import app.databinding.VideoUploadBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.MineListBinding;
import app.databinding.ResetPasswordBinding2;
import app.databinding.LoginVerifyBinding;
import app.databinding.PhoneVerifyBinding;
import app.databinding.PublishFileBinding;
import app.databinding.TimeSelectBindingImpl;
import app.databinding.MainBinding2;
import app.databinding.UserInfoBinding;
import app.databinding.PaperCatalogueBinding;
import app.databinding.LoginPhoneBinding2;
import app.databinding.DateTimeDialogBinding;
import app.databinding.GroupListBinding;
import app.databinding.MineBinding3;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsItemBinding;
import app.databinding.ItemCodeBinding;
import app.databinding.FiltrateBinding;
import app.databinding.ItemBinding;
import app.databinding.CommunityListBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.VersionBinding;
import app.databinding.GroupDetailsListBinding;
import app.databinding.NewsListBinding;
import app.databinding.MinePrivacyBinding;
import app.databinding.SelectableListBinding;
import app.databinding.WebViewBinding;
import app.databinding.PracticeBinding;
import app.databinding.JoinBinding;
import app.databinding.IncludeListBinding;
import app.databinding.ResultBinding;
import app.databinding.ScrollJoinBinding;
import app.databinding.SetPwdFragmentBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.LoginPasswordBinding;
import app.databinding.FragmentGroupDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table it reads is static and filled once in a static initializer,
 * so all instances give identical answers and creating several costs nothing beyond the object
 * itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "layout not handled here"; giving a real layout index 0 would make it
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTALLACTION = 3;

  private static final int LAYOUT_FRAGMENTANSWER = 4;

  private static final int LAYOUT_FRAGMENTANSWERPARSE = 5;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 6;

  private static final int LAYOUT_FRAGMENTBACKPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTCANCELLATION = 8;

  private static final int LAYOUT_FRAGMENTCATALOGUE = 9;

  private static final int LAYOUT_FRAGMENTCLASSIFYLIST = 10;

  private static final int LAYOUT_FRAGMENTCLINICALPATHWAY = 11;

  private static final int LAYOUT_FRAGMENTDETAILSRESULT = 12;

  private static final int LAYOUT_FRAGMENTEXAMMENUPAGERLIST = 13;

  private static final int LAYOUT_FRAGMENTEXAMINATION = 14;

  private static final int LAYOUT_FRAGMENTEXAMINATIONRESULTS = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 16;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 17;

  private static final int LAYOUT_FRAGMENTHEALTHTOPIC = 18;

  /**
   * fragment_home's index is used in the worked example in getDataBinder: its resource id maps to
   * 19, which selects the HomeCoordinatorBinding case.
   */
  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTINTEGRALALLLIST = 20;

  private static final int LAYOUT_FRAGMENTINTEGRALDETAIL = 21;

  private static final int LAYOUT_FRAGMENTINTEGRALDETAILGROUP = 22;

  private static final int LAYOUT_FRAGMENTINTEGRALMANEGE = 23;

  private static final int LAYOUT_FRAGMENTKNOW = 24;

  private static final int LAYOUT_FRAGMENTLIST = 25;

  private static final int LAYOUT_FRAGMENTLIVE = 26;

  private static final int LAYOUT_FRAGMENTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTLOGINVERIFI = 28;

  private static final int LAYOUT_FRAGMENTMAIN = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTMINEUPLOAD = 31;

  private static final int LAYOUT_FRAGMENTMORE = 32;

  private static final int LAYOUT_FRAGMENTNEWS = 33;

  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 34;

  private static final int LAYOUT_FRAGMENTONLINESURVEYDETAIL = 35;

  private static final int LAYOUT_FRAGMENTONLINEVISITDETAIL = 36;

  private static final int LAYOUT_FRAGMENTPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTPDFVIEW = 38;

  private static final int LAYOUT_FRAGMENTPRODUCT = 39;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 40;

  private static final int LAYOUT_FRAGMENTSEARCH = 41;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 42;

  private static final int LAYOUT_FRAGMENTSEARCHDOCUMENT = 43;

  private static final int LAYOUT_FRAGMENTSECURITY = 44;

  private static final int LAYOUT_FRAGMENTSET = 45;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 46;

  private static final int LAYOUT_FRAGMENTSETQUALIFICATIONS = 47;

  private static final int LAYOUT_FRAGMENTSETQUALIFICATIONSWAIT = 48;

  private static final int LAYOUT_FRAGMENTSETTAG = 49;

  /**
   * Index 50 is the highest handled by the first switch in getDataBinder; every index from 1 to 50
   * has a case there, and none of them reaches the second block.
   */
  private static final int LAYOUT_FRAGMENTUPLOADFILE = 50;

  /**
   * Index 51 is the lowest handled by the second switch, which sits behind a "greater than 50"
   * guard; moving a layout across the 50/51 boundary means moving its case between the two
   * switches too, or it will find no matching case.
   */
  private static final int LAYOUT_FRAGMENTVERPHONE = 51;

  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 52;

  private static final int LAYOUT_FRAGMENTVISIT = 53;

  private static final int LAYOUT_FRAGMENTWE = 54;

  private static final int LAYOUT_FRAGMENTWEB = 55;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 56;

  private static final int LAYOUT_INCLUDELIST = 57;

  private static final int LAYOUT_INCLUDEVIEWLOGINSETPWD = 58;

  private static final int LAYOUT_INCLUDEVIEWLOGINVERIFI = 59;

  private static final int LAYOUT_ITEMHOMEACTIONVIEWNEW = 60;

  private static final int LAYOUT_JUSTRECYCLEVIEW = 61;

  private static final int LAYOUT_LAYOUTCOMMENT = 62;

  private static final int LAYOUT_LAYOUTGROUPDETAILSHEAD = 63;

  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 64;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWNOMARGIN = 65;

  private static final int LAYOUT_POPADDUPLOADTYPE = 66;

  private static final int LAYOUT_TOPPOPDATE = 67;

  private static final int LAYOUT_VIEWPOPDATE = 68;

  /**
   * 69 is the highest index and equals the number of layouts, which is also the initial capacity
   * passed to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWVERIFICATIONSECURITYCODE = 69;

  // Maps layout resource ids to the local layout indices above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Each put pairs an R.layout id with its local index; the resource ids are arbitrary ints, so
    // the switches work on these dense local numbers instead of the ids. A layout left out of this
    // block gets 0 from the lookup and is treated as unknown even though it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_action, LAYOUT_FRAGMENTALLACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_parse, LAYOUT_FRAGMENTANSWERPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_password, LAYOUT_FRAGMENTBACKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation, LAYOUT_FRAGMENTCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalogue, LAYOUT_FRAGMENTCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_list, LAYOUT_FRAGMENTCLASSIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clinicalpathway, LAYOUT_FRAGMENTCLINICALPATHWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailsresult, LAYOUT_FRAGMENTDETAILSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_menu_pager_list, LAYOUT_FRAGMENTEXAMMENUPAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examination, LAYOUT_FRAGMENTEXAMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_examinationresults, LAYOUT_FRAGMENTEXAMINATIONRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthtopic, LAYOUT_FRAGMENTHEALTHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integralalllist, LAYOUT_FRAGMENTINTEGRALALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integraldetail, LAYOUT_FRAGMENTINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integraldetail_group, LAYOUT_FRAGMENTINTEGRALDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integralmanege, LAYOUT_FRAGMENTINTEGRALMANEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_know, LAYOUT_FRAGMENTKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_verifi, LAYOUT_FRAGMENTLOGINVERIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mineupload, LAYOUT_FRAGMENTMINEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_noticedetail, LAYOUT_FRAGMENTNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onlinesurveydetail, LAYOUT_FRAGMENTONLINESURVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onlinevisitdetail, LAYOUT_FRAGMENTONLINEVISITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_word, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdfview, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searchdocument, LAYOUT_FRAGMENTSEARCHDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, LAYOUT_FRAGMENTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_qualifications, LAYOUT_FRAGMENTSETQUALIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_qualifications_wait, LAYOUT_FRAGMENTSETQUALIFICATIONSWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_tag, LAYOUT_FRAGMENTSETTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_file, LAYOUT_FRAGMENTUPLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verphone, LAYOUT_FRAGMENTVERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit, LAYOUT_FRAGMENTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_we, LAYOUT_FRAGMENTWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_login_setpwd, LAYOUT_INCLUDEVIEWLOGINSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_login_verifi, LAYOUT_INCLUDEVIEWLOGINVERIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_action_view_new, LAYOUT_ITEMHOMEACTIONVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.just_recycleview, LAYOUT_JUSTRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_comment, LAYOUT_LAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_details_head, LAYOUT_LAYOUTGROUPDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview_nomargin, LAYOUT_LAYOUTRECYCLERVIEWNOMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_add_upload_type, LAYOUT_POPADDUPLOADTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_pop_date, LAYOUT_TOPPOPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pop_date, LAYOUT_VIEWPOPDATE);
    // This put fills the 69 slots the array was sized for; adding another layout still works,
    // because SparseIntArray grows past its initial capacity as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_verification_security_code, LAYOUT_VIEWVERIFICATIONSECURITYCODE);
  }

  /**
   * Builds the binding for a layout with one root view. An unmapped layout yields null; a mapped
   * one either returns a new binding or throws, so a correctly tagged view of a mapped layout
   * never produces null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: for R.layout.fragment_home the lookup gives 19, the first block is entered, and
    // case 19 returns a HomeCoordinatorBinding when the tag is "layout/fragment_home_0". For an id
    // not in the table the lookup gives 0, both guards fail, and control reaches the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every mapped index from 1 to 69 passes this guard, so the null-tag check below runs across
    // the whole range; indices 51 to 69 then find no case in the first switch and drop out of it
    // into the second block.
    if(localizedLayoutId > 0) {
      // The tag is read once here and compared in whichever case matches; the view itself is only
      // passed on to the binding constructor, never changed by this method.
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException before any case is tried, which keeps it apart
      // from the IllegalArgumentException raised when a tag is present but names a different
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 each end in a return or a throw, so after this switch the only indices still
      // running are 51 to 69, which have no case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals, so a tag of any type is compared without
          // a cast; a non-String tag, or one for another layout such as
          // "layout/activity_splash_0", fails the test and falls to the throw, which reports the
          // received tag.
          if ("layout/activity_main_0".equals(tag)) {
            // The binding class comes from this case, not from a naming rule: activity_main is
            // bound by ConstraintBinding, so anyone needing the binding type of a layout must read
            // it off this switch. No binding class is constructed by more than one case.
            return new ConstraintBinding(bindingComponent, view);
          }
          // Throwing here, instead of returning null, keeps a wrong tag on a mapped layout
          // distinct from the null result this method gives for layouts it does not map at all.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The bindingComponent argument is passed to every binding constructor unchanged; this
            // method neither inspects nor replaces it.
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLACTION: {
          if ("layout/fragment_all_action_0".equals(tag)) {
            // fragment_all_action is bound by RecycleviewFrameBinding; a search by layout name
            // will not find this class, so the pairing has to be taken from here.
            return new RecycleviewFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWER: {
          if ("layout/fragment_answer_0".equals(tag)) {
            return new QuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERPARSE: {
          if ("layout/fragment_answer_parse_0".equals(tag)) {
            return new QuestionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_parse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAILS: {
          if ("layout/fragment_article_details_0".equals(tag)) {
            return new CommentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKPASSWORD: {
          if ("layout/fragment_back_password_0".equals(tag)) {
            // fragment_back_password and the next case, fragment_cancellation, use
            // ResetPasswordBinding and ResetPasswordBinding2; swapping the two would build a
            // binding against a view tree from the other layout.
            return new ResetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_back_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELLATION: {
          if ("layout/fragment_cancellation_0".equals(tag)) {
            return new ResetPasswordBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGUE: {
          if ("layout/fragment_catalogue_0".equals(tag)) {
            return new PaperCatalogueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYLIST: {
          if ("layout/fragment_classify_list_0".equals(tag)) {
            // GroupListBinding serves fragment_classify_list, while fragment_detailsresult below
            // uses GroupDetailsListBinding; the similar class names do not follow the layout
            // names.
            return new GroupListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLINICALPATHWAY: {
          if ("layout/fragment_clinicalpathway_0".equals(tag)) {
            return new FiltrateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clinicalpathway is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSRESULT: {
          if ("layout/fragment_detailsresult_0".equals(tag)) {
            return new GroupDetailsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailsresult is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMMENUPAGERLIST: {
          if ("layout/fragment_exam_menu_pager_list_0".equals(tag)) {
            return new SelectableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_menu_pager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMINATION: {
          if ("layout/fragment_examination_0".equals(tag)) {
            return new PracticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMINATIONRESULTS: {
          if ("layout/fragment_examinationresults_0".equals(tag)) {
            return new ResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_examinationresults is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAILS: {
          if ("layout/fragment_group_details_0".equals(tag)) {
            // Here the class name does follow the layout name, fragment_group_details, unlike the
            // bulk of the cases; the tag comparison is still what decides whether the binding is
            // built.
            return new FragmentGroupDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHTOPIC: {
          if ("layout/fragment_healthtopic_0".equals(tag)) {
            // fragment_healthtopic is bound by HomeBannerBinding, not by a class named after the
            // layout; renaming either side means editing this case and the tag string together.
            return new HomeBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_healthtopic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeCoordinatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALALLLIST: {
          if ("layout/fragment_integralalllist_0".equals(tag)) {
            return new FiltrateListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integralalllist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALDETAIL: {
          if ("layout/fragment_integraldetail_0".equals(tag)) {
            // fragment_integraldetail uses FileDetailBinding, and fragment_integraldetail_group in
            // the next case uses ViewPagerBinding; the two layouts share a name prefix but have
            // separate tags and separate indices, 21 and 22.
            return new FileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integraldetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALDETAILGROUP: {
          if ("layout/fragment_integraldetail_group_0".equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integraldetail_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALMANEGE: {
          if ("layout/fragment_integralmanege_0".equals(tag)) {
            return new IntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integralmanege is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOW: {
          if ("layout/fragment_know_0".equals(tag)) {
            return new KnowledgeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_know is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new LayoutRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            // fragment_live is bound by HomeHeaderBinding; its tag must read
            // "layout/fragment_live_0" or the throw below fires.
            return new HomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            // fragment_login uses LoginPhoneBinding, and fragment_verphone in the second switch
            // uses LoginPhoneBinding2; the suffix tells the two classes apart, and each is tied to
            // exactly one layout.
            return new LoginPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINVERIFI: {
          if ("layout/fragment_login_verifi_0".equals(tag)) {
            return new LoginVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_verifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            // fragment_main is bound by MainBinding2, unrelated by name to activity_main's
            // ConstraintBinding; the two layouts have separate indices, 1 and 29.
            return new MainBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            // fragment_mine uses MineBinding3, while fragment_product_detail uses MineBinding; the
            // numeric suffix does not track the layout name, so the pairing can only be read from
            // these cases.
            return new MineBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEUPLOAD: {
          if ("layout/fragment_mineupload_0".equals(tag)) {
            // fragment_mineupload is bound by ItemBinding; an edit here must keep the tag string
            // identical to the key for this layout in InnerLayoutIdLookup.
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mineupload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new TitleBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEDETAIL: {
          if ("layout/fragment_noticedetail_0".equals(tag)) {
            return new NewsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_noticedetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINESURVEYDETAIL: {
          if ("layout/fragment_onlinesurveydetail_0".equals(tag)) {
            return new JoinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onlinesurveydetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEVISITDETAIL: {
          if ("layout/fragment_onlinevisitdetail_0".equals(tag)) {
            return new ScrollJoinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onlinevisitdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if ("layout/fragment_pass_word_0".equals(tag)) {
            return new LoginPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEW: {
          if ("layout/fragment_pdfview_0".equals(tag)) {
            return new PdfViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdfview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            // fragment_product uses RefreshListBinding, and layout_recyclerview_nomargin in the
            // second switch uses RefreshListBinding2.
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new MineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLIST: {
          if ("layout/fragment_search_list_0".equals(tag)) {
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDOCUMENT: {
          if ("layout/fragment_searchdocument_0".equals(tag)) {
            return new SearchWithListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searchdocument is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITY: {
          if ("layout/fragment_security_0".equals(tag)) {
            // fragment_security is bound by AccountBinding and fragment_set by UserInfoBinding in
            // the next case; neither class name contains its layout name.
            return new AccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSET: {
          if ("layout/fragment_set_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETQUALIFICATIONS: {
          if ("layout/fragment_set_qualifications_0".equals(tag)) {
            return new QualificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_qualifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETQUALIFICATIONSWAIT: {
          if ("layout/fragment_set_qualifications_wait_0".equals(tag)) {
            return new HomeButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_qualifications_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTAG: {
          if ("layout/fragment_set_tag_0".equals(tag)) {
            return new MineListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADFILE: {
          if ("layout/fragment_upload_file_0".equals(tag)) {
            return new PublishFileBinding(bindingComponent, view);
          }
          // As the last case of the first switch, index 50, fragment_upload_file either returns a
          // PublishFileBinding or throws, so indices up to 50 never reach the second block.
          throw new IllegalArgumentException("The tag for fragment_upload_file is invalid. Received: " + tag);
        }
      }
    }
    // Only indices 51 to 69 arrive here with a nonzero value: they passed the first guard and
    // null-tag check, found no case in the first switch, and left it. An unmapped id arrives as 0
    // and skips this block.
    if(localizedLayoutId > 50) {
      // The tag is read again because the first block's tag variable is scoped to that block; for
      // these indices the first block has already checked it for null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 51 to 69 has a case here that returns or throws, so together with the
      // first switch every mapped index is covered.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVERPHONE: {
          if ("layout/fragment_verphone_0".equals(tag)) {
            // fragment_verphone, index 51, is the first case handled in this block.
            return new LoginPhoneBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verphone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILS: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new NewsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISIT: {
          if ("layout/fragment_visit_0".equals(tag)) {
            return new CommunityListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWE: {
          if ("layout/fragment_we_0".equals(tag)) {
            return new VersionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_we is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            // fragment_web uses MinePrivacyBinding, while fragment_webview in the next case uses
            // WebViewBinding; the two are separate layouts with their own tags.
            return new MinePrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWLOGINSETPWD: {
          if ("layout/include_view_login_setpwd_0".equals(tag)) {
            // SetPwdFragmentBindingImpl is built with the same two arguments, component and root
            // view, as every other binding here.
            return new SetPwdFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_view_login_setpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWLOGINVERIFI: {
          if ("layout/include_view_login_verifi_0".equals(tag)) {
            return new PhoneVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_view_login_verifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIONVIEWNEW: {
          if ("layout/item_home_action_view_new_0".equals(tag)) {
            // item_home_action_view_new is bound by SearchBarBinding; an item layout still goes
            // through the same tag check as the fragment layouts.
            return new SearchBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_action_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_JUSTRECYCLEVIEW: {
          if ("layout/just_recycleview_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for just_recycleview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMENT: {
          if ("layout/layout_comment_0".equals(tag)) {
            return new DetailsActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPDETAILSHEAD: {
          if ("layout/layout_group_details_head_0".equals(tag)) {
            return new GroupHeadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEW: {
          if ("layout/layout_recyclerview_0".equals(tag)) {
            // LayoutRecyclerviewBinding is imported from the package databinding rather than
            // app.databinding like the other bindings, so renaming or moving it means updating
            // that import as well as this case.
            return new LayoutRecyclerviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERVIEWNOMARGIN: {
          if ("layout/layout_recyclerview_nomargin_0".equals(tag)) {
            return new RefreshListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_nomargin is invalid. Received: " + tag);
        }
        case  LAYOUT_POPADDUPLOADTYPE: {
          if ("layout/pop_add_upload_type_0".equals(tag)) {
            return new VideoUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_add_upload_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPPOPDATE: {
          if ("layout/top_pop_date_0".equals(tag)) {
            // top_pop_date uses TimeSelectBindingImpl and view_pop_date in the next case uses
            // DateTimeDialogBinding; the two date layouts are bound by different classes.
            return new TimeSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_pop_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPDATE: {
          if ("layout/view_pop_date_0".equals(tag)) {
            return new DateTimeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pop_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVERIFICATIONSECURITYCODE: {
          if ("layout/view_verification_security_code_0".equals(tag)) {
            // view_verification_security_code, index 69, is the last mapped layout; its case
            // returns ItemCodeBinding.
            return new ItemCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_verification_security_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP,
    // because every index from 1 to 69 returns or throws in one of the two switches.
    return null;
  }

  /**
   * Variant for layouts with several root views. It builds no binding for any layout: it returns
   * null after the checks below, and throws only when the first view of a mapped layout has no
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] is touched, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as the single-view variant; an unmapped id gives 0 and goes straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both mapped and unmapped layouts end here, so a caller of this variant receives null
    // whenever no exception was thrown.
    return null;
  }

  /**
   * Lists the other mappers, taken from libraries, that are offered alongside this one; a new list
   * is built and filled on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four adds below, so the list never grows while being
    // filled.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper comes first, then the three library mappers, in a fixed order that
    // a caller iterating the list will see.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.priridex.jetpackarch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup; ids 0 to 3 give a name, and any
   * other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 3 gives "vm" and localId 2 gives "viewmodel", while localId 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into the layout resource
   * id, using 0 for anything not recognised.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, since HashMap would otherwise be asked for a null key and
    // return null anyway.
    if (tag == null) {
      return 0;
    }
    // Lookup is by exact string: "layout/fragment_we_0" gives R.layout.fragment_we, while a tag
    // with a different suffix or for a layout outside this table gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check runs before unboxing; returning tmpVal directly when it is null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so its table is built on first use by convertBrIdToString rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids put below, keys 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 holds "_all", the data binding id that stands for all properties at once; the
      // module's own variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewmodel");
      // "vm" and "viewmodel" are distinct entries with separate ids, 3 and 2, so they name
      // different variables.
      sKeys.put(3, "vm");
    }
  }

  /**
   * Nested holder class, so the 69-entry map is built only when getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 69 up to a table of 128 with a resize threshold of 96, so all 69
     * entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key is the same tag literal that getDataBinder compares against, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local index; the two tables must
      // list the same layouts.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_all_action_0", R.layout.fragment_all_action);
      sKeys.put("layout/fragment_answer_0", R.layout.fragment_answer);
      sKeys.put("layout/fragment_answer_parse_0", R.layout.fragment_answer_parse);
      sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      sKeys.put("layout/fragment_back_password_0", R.layout.fragment_back_password);
      sKeys.put("layout/fragment_cancellation_0", R.layout.fragment_cancellation);
      sKeys.put("layout/fragment_catalogue_0", R.layout.fragment_catalogue);
      sKeys.put("layout/fragment_classify_list_0", R.layout.fragment_classify_list);
      sKeys.put("layout/fragment_clinicalpathway_0", R.layout.fragment_clinicalpathway);
      sKeys.put("layout/fragment_detailsresult_0", R.layout.fragment_detailsresult);
      sKeys.put("layout/fragment_exam_menu_pager_list_0", R.layout.fragment_exam_menu_pager_list);
      sKeys.put("layout/fragment_examination_0", R.layout.fragment_examination);
      sKeys.put("layout/fragment_examinationresults_0", R.layout.fragment_examinationresults);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_group_details_0", R.layout.fragment_group_details);
      sKeys.put("layout/fragment_healthtopic_0", R.layout.fragment_healthtopic);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_integralalllist_0", R.layout.fragment_integralalllist);
      sKeys.put("layout/fragment_integraldetail_0", R.layout.fragment_integraldetail);
      sKeys.put("layout/fragment_integraldetail_group_0", R.layout.fragment_integraldetail_group);
      sKeys.put("layout/fragment_integralmanege_0", R.layout.fragment_integralmanege);
      sKeys.put("layout/fragment_know_0", R.layout.fragment_know);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_verifi_0", R.layout.fragment_login_verifi);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mineupload_0", R.layout.fragment_mineupload);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_noticedetail_0", R.layout.fragment_noticedetail);
      sKeys.put("layout/fragment_onlinesurveydetail_0", R.layout.fragment_onlinesurveydetail);
      sKeys.put("layout/fragment_onlinevisitdetail_0", R.layout.fragment_onlinevisitdetail);
      sKeys.put("layout/fragment_pass_word_0", R.layout.fragment_pass_word);
      sKeys.put("layout/fragment_pdfview_0", R.layout.fragment_pdfview);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
      sKeys.put("layout/fragment_searchdocument_0", R.layout.fragment_searchdocument);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_set_0", R.layout.fragment_set);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      sKeys.put("layout/fragment_set_qualifications_0", R.layout.fragment_set_qualifications);
      sKeys.put("layout/fragment_set_qualifications_wait_0", R.layout.fragment_set_qualifications_wait);
      sKeys.put("layout/fragment_set_tag_0", R.layout.fragment_set_tag);
      sKeys.put("layout/fragment_upload_file_0", R.layout.fragment_upload_file);
      sKeys.put("layout/fragment_verphone_0", R.layout.fragment_verphone);
      sKeys.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
      sKeys.put("layout/fragment_visit_0", R.layout.fragment_visit);
      sKeys.put("layout/fragment_we_0", R.layout.fragment_we);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/include_list_0", R.layout.include_list);
      sKeys.put("layout/include_view_login_setpwd_0", R.layout.include_view_login_setpwd);
      sKeys.put("layout/include_view_login_verifi_0", R.layout.include_view_login_verifi);
      sKeys.put("layout/item_home_action_view_new_0", R.layout.item_home_action_view_new);
      sKeys.put("layout/just_recycleview_0", R.layout.just_recycleview);
      sKeys.put("layout/layout_comment_0", R.layout.layout_comment);
      sKeys.put("layout/layout_group_details_head_0", R.layout.layout_group_details_head);
      sKeys.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
      sKeys.put("layout/layout_recyclerview_nomargin_0", R.layout.layout_recyclerview_nomargin);
      sKeys.put("layout/pop_add_upload_type_0", R.layout.pop_add_upload_type);
      sKeys.put("layout/top_pop_date_0", R.layout.top_pop_date);
      sKeys.put("layout/view_pop_date_0", R.layout.view_pop_date);
      // Final entry, matching index 69; a layout added elsewhere but missing here makes
      // getLayoutId return 0 for its tag.
      sKeys.put("layout/view_verification_security_code_0", R.layout.view_verification_security_code);
    }
  }
}
