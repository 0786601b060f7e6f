/*
 * Maps the app module's layout resource ids to the ViewDataBinding classes that bind them. A
 * static block fills a SparseIntArray from layout id to a small local id. getDataBinder switches
 * on that local id to construct the binding for a single root view, and the array overload handles
 * one merge layout. collectDependencies names the other mappers, and through the prebook.base
 * mapper it reaches every other mapper in this document.
 */
package com.soldevex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are both the values stored in the lookup and the case labels in getDataBinder. Each
   * must be nonzero, because 0 stands for an unknown layout. Each must also be unique, because two
   * equal case labels fail to compile.
   */
  private static final int LAYOUT_ACTIONBUTTONS = 1;

  private static final int LAYOUT_ACTIVITYLEAVEREVIEW = 2;

  private static final int LAYOUT_ADDRESSFORM = 3;

  private static final int LAYOUT_AVATARCARD = 4;

  private static final int LAYOUT_BASEBUTTONS = 5;

  private static final int LAYOUT_BASEDRAWABLE = 6;

  private static final int LAYOUT_BASEDRAWER = 7;

  private static final int LAYOUT_BASEFORM = 8;

  private static final int LAYOUT_BASERECYCLER = 9;

  private static final int LAYOUT_BASEVEHICLE = 10;

  private static final int LAYOUT_BUTTONIMAGE = 11;

  private static final int LAYOUT_BUTTONPROGRESS = 12;

  private static final int LAYOUT_CHECKROW = 13;

  private static final int LAYOUT_CHECKOUTDETAILS = 14;

  private static final int LAYOUT_CHIPFILTER = 15;

  private static final int LAYOUT_COLLAPSINGHEADER = 16;

  private static final int LAYOUT_CONSTRAINEDBASE = 17;

  private static final int LAYOUT_CONSTRAINT = 18;

  private static final int LAYOUT_CONTENT = 19;

  private static final int LAYOUT_DATETIMEPICKER = 20;

  private static final int LAYOUT_EDITFORMBASE = 21;

  private static final int LAYOUT_FABFORMBASE = 22;

  private static final int LAYOUT_FORMACTIVITY = 23;

  private static final int LAYOUT_FORMFAB = 24;

  private static final int LAYOUT_FORMSCREEN = 25;

  private static final int LAYOUT_FRAGMENTADDPHONENUMBER = 26;

  private static final int LAYOUT_HISTOGRAM = 27;

  private static final int LAYOUT_IMAGEBANNER = 28;

  private static final int LAYOUT_IMAGEBUTTONTEXT = 29;

  private static final int LAYOUT_ITEMDETAIL = 30;

  private static final int LAYOUT_ITEMLIST = 31;

  private static final int LAYOUT_LAYOUTLISTINGTABS = 32;

  private static final int LAYOUT_LAYOUTPOAEDITPAYLATER = 33;

  private static final int LAYOUT_LAYOUTSEARCHRESULTLISTTAB = 34;

  private static final int LAYOUT_LISTINGEDIT = 35;

  private static final int LAYOUT_LISTINGFRAGMENT = 36;

  private static final int LAYOUT_PROFILECARD = 37;

  private static final int LAYOUT_PROFILEITEM = 38;

  private static final int LAYOUT_PROGRESSITEM = 39;

  private static final int LAYOUT_PROGRESSITEM2 = 40;

  private static final int LAYOUT_REFRESHABLEWEB = 41;

  private static final int LAYOUT_SEARCHINFO = 42;

  private static final int LAYOUT_SEARCHLIST = 43;

  private static final int LAYOUT_SESSIONHEADERBASE = 44;

  private static final int LAYOUT_SPINNERFIELD = 45;

  private static final int LAYOUT_SPINNERFORM = 46;

  private static final int LAYOUT_STRINGVALUE = 47;

  private static final int LAYOUT_SWIPELIST = 48;

  private static final int LAYOUT_TABBEDPAGER = 49;

  private static final int LAYOUT_TEXTITEM = 50;

  private static final int LAYOUT_TEXTLAYOUT = 51;

  private static final int LAYOUT_TEXTPAIR = 52;

  private static final int LAYOUT_TEXTPAIR3 = 53;

  private static final int LAYOUT_TITLESUBTITLE = 54;

  private static final int LAYOUT_TOOLBARTITLE = 55;

  private static final int LAYOUT_TWOTEXT = 56;

  private static final int LAYOUT_USERSELECT = 57;

  private static final int LAYOUT_WEBVIEW = 58;

  /**
   * From 59 on, several cases build classes from packages other than app.ui.binding; 59 itself
   * builds databinding.ActivityEvBookingDetailBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYEVBOOKINGDETAIL = 59;

  private static final int LAYOUT_DIALOGCANCELBOOKINGPREVIEW = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTREGISTERUSER = 62;

  private static final int LAYOUT_LAYOUTBOOKINGSUMMARYCARD = 63;

  private static final int LAYOUT_LAYOUTDROPSEARCHPIN = 64;

  private static final int LAYOUT_LAYOUTLANDINGACTIONROW = 65;

  private static final int LAYOUT_LAYOUTPREVIEWHEADER = 66;

  private static final int LAYOUT_ROWBOOKINGCARD = 67;

  private static final int LAYOUT_ROWNEWHOMEPAGEBOOKING = 68;

  private static final int LAYOUT_ROWSESSIONACTION = 69;

  private static final int LAYOUT_ROWSTANDARDBOOKING = 70;

  private static final int LAYOUT_MASKIMAGE = 71;

  private static final int LAYOUT_ACTIVITYLISTINGDETAILS = 72;

  /**
   * 73 and 74 are put right after checkout_details in the static block, not beside their numeric
   * neighbours.
   */
  private static final int LAYOUT_FRAGMENTPOECHECKOUT = 73;

  private static final int LAYOUT_ACTIVITYSTARTSTOPCHECKOUT = 74;
  /**
   * Nothing in this class depends on the size or order of these values. getDataBinder only
   * compares them for equality, so they need only be nonzero, unique and compile-time constants.
   */
  private static final int LAYOUT_CELLCHECKOUTSTARTSTOPLISTINGHEADER = 3960;
  private static final int LAYOUT_CELLCHECKOUTSTARTSTOPVEHICLE = 3961;
  private static final int LAYOUT_CELLCHECKOUTSTARTSTOPMAXSTAY = 3962;

  /**
   * The run of small values resumes here at 75 after the three larger ids, so declaration order
   * and value order differ. When adding an id, check all values, not only the last one declared.
   */
  private static final int LAYOUT_FRAGMENTDRIVEUPSEARCHLOCATION = 75;

  private static final int LAYOUT_FRAGMENTSEARCHPARKING = 76;

  /**
   * Values 77 to 89 are taken by no constant. Gaps cost nothing, since local ids are stored as
   * values in the lookup and matched exactly by the switch, never used as indices.
   */
  private static final int LAYOUT_ACTIVITYPREBOOKCHECKOUT = 90;

  private static final int LAYOUT_ACTIVITYPOACHECKOUT = 91;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 92;

  private static final int LAYOUT_ACTIVITYCANCELBOOKINGFORM = 93;

  private static final int LAYOUT_LAYOUTCHECKOUTPAYBTN = 94;

  private static final int LAYOUT_LAYOUTCHECKOUTTOOLBAR = 95;

  private static final int LAYOUT_LAYOUTCHECKOUTEVOPTIN = 96;

  private static final int LAYOUT_LAYOUTCHECKOUTPERSONALDETAILS = 97;

  private static final int LAYOUT_LAYOUTCHECKOUTVEHICLE = 98;

  private static final int LAYOUT_LAYOUTCHECKOUTPAYMENTMETHOD = 99;

  private static final int LAYOUT_LAYOUTCHECKOUTCANCELLATIONPOLICY = 100;

  private static final int LAYOUT_LISTITEMDEFAULTCHECKOUTDURATION = 101;

  private static final int LAYOUT_LAYOUTCHECKOUTSTARTENDDATESELECTORS = 102;

  private static final int LAYOUT_LAYOUTCHECKOUTSTARTENDMONTHLYSELECTORS = 103;

  /**
   * 1103, 1701 and 1181 are declared out of numeric order; like the rest, they serve only as
   * lookup values and case labels.
   */
  private static final int LAYOUT_DIALOGSHEET = 1103;

  private static final int LAYOUT_ROWSEARCHFILTEROPTION = 1701;

  private static final int LAYOUT_PROGRESSDETAILS = 1181;

  private static final int LAYOUT_LAYOUTCHECKOUTLISTINGHEADERDRIVEUP = 1901;

  private static final int LAYOUT_LAYOUTCHECKOUTENDSELECTOR = 1902;

  private static final int LAYOUT_LAYOUTCHECKOUTDETAILSDURATION = 1903;

  private static final int LAYOUT_LAYOUTCHECKOUTPARKINGVOUCHER = 1904;

  private static final int LAYOUT_LAYOUTCHECKOUTADDMEMBERSHIP = 1905;

  private static final int LAYOUT_LAYOUTCHECKOUTVIEWMEMBERSHIP = 1906;

  private static final int LAYOUT_LAYOUTCHECKOUTAUTOPAYOPTIN = 1907;
  private static final int LAYOUT_LAYOUTBOOKINGDETAILSCHARGERINFORMATION = 1908;

  /**
   * The 3801 to 3807 run covers the vehicle extend, pre-book header, overlay, trip details and
   * multi-book selector layouts, and each has its own case.
   */
  private static final int LAYOUT_LAYOUTCHECKOUTVEHICLEEXTEND = 3801;

  private static final int LAYOUT_LAYOUTCHECKOUTLISTINGHEADERPREBOOK = 3802;

  private static final int LAYOUT_LAYOUTCHECKOUTOVERLAYDATES = 3803;

  private static final int LAYOUT_LAYOUTCHECKOUTOVERLAYDURATION = 3804;

  private static final int LAYOUT_LAYOUTCHECKOUTOVERLAYLISTINGCARD = 3805;

  private static final int LAYOUT_TRIPDETAILS = 3806;

  private static final int LAYOUT_LAYOUTMULTIBOOKCHECKOUTSTARTENDDATESELECTORS = 3807;

  /**
   * 3903 is taken by no constant; 3901, 3902 and 3904 suffice because only equality is tested.
   */
  private static final int LAYOUT_LAYOUTCARDSEARCHACTION = 3901;

  private static final int LAYOUT_LAYOUTORDIVIDER = 3902;

  private static final int LAYOUT_ITEMNEARBYDRIVEUPS = 3904;

  /**
   * 3951 is stacked under LAYOUT_USERSELECT as a second case label, so it needs no statement of
   * its own.
   */
  private static final int LAYOUT_LAYOUTSILENTSIGNINNOTIFICATION = 3951;
  /**
   * 1909 and 1910 continue the 1901 to 1908 run but are declared after the 3800 and 3900 groups;
   * their cases build PhoneInputBinding and KeypadBinding.
   */
  private static final int LAYOUT_LAYOUTREGISTRATIONPHONEINPUT = 1909;

  private static final int LAYOUT_LAYOUTKEYPAD = 1910;

  /**
   * Layout id to local id (0, the SparseIntArray default, means not bound here). The layouts here
   * carry no binding tags, so the lookup keys on the layout id alone and the root tag is not
   * checked.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any getDataBinder call reads it. Keys are resource ids from the jp R class. If one key were
    // put twice, SparseIntArray.put would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.action_buttons, LAYOUT_ACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_leave_review, LAYOUT_ACTIVITYLEAVEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.address_form, LAYOUT_ADDRESSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.avatar_card, LAYOUT_AVATARCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_buttons, LAYOUT_BASEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_drawable, LAYOUT_BASEDRAWABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_drawer, LAYOUT_BASEDRAWER);
    // The puts follow neither declaration order nor value order. Order has no effect here, because
    // each key is a different layout resource and lookups go by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_silent_sign_in_notification, LAYOUT_LAYOUTSILENTSIGNINNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_form, LAYOUT_BASEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_recycler, LAYOUT_BASERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.base_vehicle, LAYOUT_BASEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.button_image, LAYOUT_BUTTONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.button_progress, LAYOUT_BUTTONPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.check_row, LAYOUT_CHECKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.checkout_details, LAYOUT_CHECKOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_poe_checkout, LAYOUT_FRAGMENTPOECHECKOUT);
    // The start-stop checkout activity and its three cells are put next to the poe checkout
    // fragment, yet their local ids, 74 and 3960 to 3962, lie far apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_start_stop_checkout, LAYOUT_ACTIVITYSTARTSTOPCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.cell_checkout_start_stop_listing_header, LAYOUT_CELLCHECKOUTSTARTSTOPLISTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.cell_checkout_start_stop_vehicle, LAYOUT_CELLCHECKOUTSTARTSTOPVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.cell_checkout_start_stop_max_stay, LAYOUT_CELLCHECKOUTSTARTSTOPMAXSTAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.chip_filter, LAYOUT_CHIPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.collapsing_header, LAYOUT_COLLAPSINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.constrained_base, LAYOUT_CONSTRAINEDBASE);
    // A second layout shares a local id here: layout_no_internet_connection resolves to
    // LAYOUT_CONSTRAINEDBASE. Both it and constrained_base are therefore bound by
    // SectionHeaderBinding, and a change to that case affects both layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_no_internet_connection, LAYOUT_CONSTRAINEDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.constraint, LAYOUT_CONSTRAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.content, LAYOUT_CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.date_time_picker, LAYOUT_DATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.edit_form_base, LAYOUT_EDITFORMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fab_form_base, LAYOUT_FABFORMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.form_activity, LAYOUT_FORMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.form_fab, LAYOUT_FORMFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.form_screen, LAYOUT_FORMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_add_phone_number, LAYOUT_FRAGMENTADDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.histogram, LAYOUT_HISTOGRAM);
    // row_search_filter_option has its own local id, 1701, yet its case builds OptInBinding, the
    // same class as check_row. A change to OptInBinding reaches both layouts even though their
    // local ids differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_search_filter_option, LAYOUT_ROWSEARCHFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.image_banner, LAYOUT_IMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.image_button_text, LAYOUT_IMAGEBUTTONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.item_detail, LAYOUT_ITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_listing_tabs, LAYOUT_LAYOUTLISTINGTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_poa_edit_pay_later, LAYOUT_LAYOUTPOAEDITPAYLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_search_result_list_tab, LAYOUT_LAYOUTSEARCHRESULTLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.listing_edit, LAYOUT_LISTINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.listing_fragment, LAYOUT_LISTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.profile_card, LAYOUT_PROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.progress_item, LAYOUT_PROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.progress_item2, LAYOUT_PROGRESSITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.refreshable_web, LAYOUT_REFRESHABLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.search_info, LAYOUT_SEARCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.search_list, LAYOUT_SEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.session_header_base, LAYOUT_SESSIONHEADERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.spinner_field, LAYOUT_SPINNERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.spinner_form, LAYOUT_SPINNERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.string_value, LAYOUT_STRINGVALUE);
    // layout_location_id_badge reuses LAYOUT_STRINGVALUE, so StringTextBinding binds it exactly as
    // it binds string_value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_location_id_badge, LAYOUT_STRINGVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_booking_details_charger_information, LAYOUT_LAYOUTBOOKINGDETAILSCHARGERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.swipe_list, LAYOUT_SWIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.tabbed_pager, LAYOUT_TABBEDPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.text_item, LAYOUT_TEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.text_layout, LAYOUT_TEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.text_pair, LAYOUT_TEXTPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.text_pair3, LAYOUT_TEXTPAIR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.title_subtitle, LAYOUT_TITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.toolbar_title, LAYOUT_TOOLBARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.two_text, LAYOUT_TWOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.user_select, LAYOUT_USERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.web_view, LAYOUT_WEBVIEW);
    // activity_ev_booking_detail and dialog_cancel_booking_preview lead the booking group; the
    // cancel preview is bound by ReasonFormBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_ev_booking_detail, LAYOUT_ACTIVITYEVBOOKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_cancel_booking_preview, LAYOUT_DIALOGCANCELBOOKINGPREVIEW);
    // dialog_sheet and progress_details use ids in the 1100s; their cases build
    // ProfileHeaderBinding and ProgressDetailsBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_sheet, LAYOUT_DIALOGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.progress_details, LAYOUT_PROGRESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_register_user, LAYOUT_FRAGMENTREGISTERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_registration_phone_input, LAYOUT_LAYOUTREGISTRATIONPHONEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_booking_summary_card, LAYOUT_LAYOUTBOOKINGSUMMARYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_drop_search_pin, LAYOUT_LAYOUTDROPSEARCHPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_landing_action_row, LAYOUT_LAYOUTLANDINGACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_preview_header, LAYOUT_LAYOUTPREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_booking_card, LAYOUT_ROWBOOKINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_new_home_page_booking, LAYOUT_ROWNEWHOMEPAGEBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_session_action, LAYOUT_ROWSESSIONACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_standard_booking, LAYOUT_ROWSTANDARDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.mask_image, LAYOUT_MASKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_listing_details, LAYOUT_ACTIVITYLISTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_drive_up_search_location, LAYOUT_FRAGMENTDRIVEUPSEARCHLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_keypad, LAYOUT_LAYOUTKEYPAD);
    // This key is the jp R class id for fragment_search_parking. The reservation mapper keys its
    // own entry on the reservation module's R class and builds a different binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_search_parking, LAYOUT_FRAGMENTSEARCHPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_pre_book_checkout, LAYOUT_ACTIVITYPREBOOKCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_poa_checkout, LAYOUT_ACTIVITYPOACHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.activity_cancel_booking_form, LAYOUT_ACTIVITYCANCELBOOKINGFORM);
    // The checkout layouts are keyed from here on; most of their cases further down reuse binding
    // classes that earlier layouts already use.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_pay_btn, LAYOUT_LAYOUTCHECKOUTPAYBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_toolbar, LAYOUT_LAYOUTCHECKOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_ev_opt_in, LAYOUT_LAYOUTCHECKOUTEVOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_personal_details, LAYOUT_LAYOUTCHECKOUTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_vehicle, LAYOUT_LAYOUTCHECKOUTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_payment_method, LAYOUT_LAYOUTCHECKOUTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_cancellation_policy, LAYOUT_LAYOUTCHECKOUTCANCELLATIONPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.list_item_default_checkout_duration, LAYOUT_LISTITEMDEFAULTCHECKOUTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_start_end_date_selectors, LAYOUT_LAYOUTCHECKOUTSTARTENDDATESELECTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_start_end_monthly_selectors, LAYOUT_LAYOUTCHECKOUTSTARTENDMONTHLYSELECTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_listing_header_drive_up, LAYOUT_LAYOUTCHECKOUTLISTINGHEADERDRIVEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_end_selector, LAYOUT_LAYOUTCHECKOUTENDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_details_duration, LAYOUT_LAYOUTCHECKOUTDETAILSDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_parking_voucher, LAYOUT_LAYOUTCHECKOUTPARKINGVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_add_membership, LAYOUT_LAYOUTCHECKOUTADDMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_view_membership, LAYOUT_LAYOUTCHECKOUTVIEWMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_auto_pay_opt_in, LAYOUT_LAYOUTCHECKOUTAUTOPAYOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_vehicle_extend, LAYOUT_LAYOUTCHECKOUTVEHICLEEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_listing_header_pre_book, LAYOUT_LAYOUTCHECKOUTLISTINGHEADERPREBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_overlay_dates, LAYOUT_LAYOUTCHECKOUTOVERLAYDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_overlay_duration, LAYOUT_LAYOUTCHECKOUTOVERLAYDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_checkout_overlay_listing_card, LAYOUT_LAYOUTCHECKOUTOVERLAYLISTINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.trip_details, LAYOUT_TRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_multi_book_checkout_start_end_date_selectors, LAYOUT_LAYOUTMULTIBOOKCHECKOUTSTARTENDDATESELECTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_card_search_action, LAYOUT_LAYOUTCARDSEARCHACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.layout_or_divider, LAYOUT_LAYOUTORDIVIDER);
    // The 71 given to the SparseIntArray constructor is only its starting capacity. put grows the
    // storage, so the table holds every entry above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.item_nearby_drive_ups, LAYOUT_ITEMNEARBYDRIVEUPS);
  }

  /**
   * A new list, with a new instance of each listed mapper, is built on every call. The mappers'
   * static lookup tables are shared across instances, but the instances themselves are not.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first, as it does in every dependency list in this
    // document.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldevex.core.DataBinderMapperImpl());
    result.add(new com.soldevex.core.domain.DataBinderMapperImpl());
    // prebook.base in turn lists the reservation mapper, and reservation lists core and
    // core.domain again, so one mapper class can appear on several dependency lists.
    result.add(new com.soldevex.prebook.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The view goes straight to the binding constructor. Example: for R.layout.check_row the
    // lookup gives 13, which matches LAYOUT_CHECKROW, so an OptInBinding is returned. A layout id
    // that was never put gives 0, matches no label, and the method falls through to null.
    switch(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_ACTIONBUTTONS:
        return new app.ui.binding.CardEntryBinding(component, view);
      case LAYOUT_ACTIVITYLEAVEREVIEW:
        return new app.ui.binding.LeaveReviewBinding(component, view);
      case LAYOUT_ADDRESSFORM:
        return new app.ui.binding.FormFieldsBinding(component, view);
      case LAYOUT_AVATARCARD:
        return new app.ui.binding.ImageCardBindingImpl(component, view);
      case LAYOUT_BASEBUTTONS:
        return new app.ui.binding.ToolbarImageButtonBinding(component, view);
      case LAYOUT_BASEDRAWABLE:
        return new app.ui.binding.IconRowBinding(component, view);
      case LAYOUT_BASEDRAWER:
        return new app.ui.binding.NavigationDrawerBinding(component, view);
      // base_form gets FormScreenBindingImpl, while form_screen gets
      // ResetPasswordEmailFormBinding. Layout names and class names do not line up, so read the
      // case rather than infer the class from the constant.
      case LAYOUT_BASEFORM:
        return new app.ui.binding.FormScreenBindingImpl(component, view);
      case LAYOUT_BASERECYCLER:
        return new app.ui.binding.RecyclerListBinding(component, view);
      case LAYOUT_BASEVEHICLE:
        return new app.ui.binding.VehicleItemBinding(component, view);
      case LAYOUT_BUTTONIMAGE:
        return new app.ui.binding.ActionPanelBinding(component, view);
      case LAYOUT_BUTTONPROGRESS:
        return new app.ui.binding.ProgressButtonBinding(component, view);
      case LAYOUT_CHECKROW:
        return new app.ui.binding.OptInBinding(component, view);
      case LAYOUT_CHECKOUTDETAILS:
        return new app.ui.binding.CheckoutDetailsBindingImpl(component, view);
      case LAYOUT_FRAGMENTPOECHECKOUT:
        return new app.ui.binding.CheckoutFragmentBindingImpl(component, view);
      case LAYOUT_ACTIVITYSTARTSTOPCHECKOUT:
        return new app.ui.binding.CheckoutStartStopBinding(component, view);
      // The three 3960-range ids dispatch to three different classes, one of them from the
      // bindings package rather than app.ui.binding.
      case LAYOUT_CELLCHECKOUTSTARTSTOPLISTINGHEADER:
        return new app.ui.binding.ListingBadgeBinding(component, view);
      case LAYOUT_CELLCHECKOUTSTARTSTOPVEHICLE:
        return new bindings.VehicleCellBinding(component, view);
      case LAYOUT_CELLCHECKOUTSTARTSTOPMAXSTAY:
        // Unlike the other cases, this constructor also receives a child view looked up by id.
        // findViewById returns null when no view with that id exists under view. The cast throws
        // ClassCastException if the view found is not an AppCompatTextView.
        return new app.ui.binding.TextPairSimpleBinding(component, view, (androidx.appcompat.widget.AppCompatTextView) view.findViewById(com.soldevex.jp.R.id.text_pair_simple_view_1));
      case LAYOUT_CHIPFILTER:
        return new app.ui.binding.ChipGroupBinding(component, view);
      case LAYOUT_COLLAPSINGHEADER:
        return new app.ui.binding.CollapsingHeaderBindingImpl(component, view);
      // Reached for constrained_base and layout_no_internet_connection alike.
      case LAYOUT_CONSTRAINEDBASE:
        return new app.ui.binding.SectionHeaderBinding(component, view);
      case LAYOUT_CONSTRAINT:
        return new app.ui.binding.ConstraintLayoutBinding(component, view);
      case LAYOUT_CONTENT:
        return new app.ui.binding.ThreeItemBindingImpl(component, view);
      case LAYOUT_DATETIMEPICKER:
        return new app.ui.binding.PickerScreenBinding(component, view);
      case LAYOUT_EDITFORMBASE:
        return new app.ui.binding.EditFormBinding(component, view);
      case LAYOUT_FABFORMBASE:
        return new app.ui.binding.PriceBindingImpl(component, view);
      case LAYOUT_FORMACTIVITY:
        return new app.ui.binding.FormActivityBindingImpl(component, view);
      case LAYOUT_FORMFAB:
        return new app.ui.binding.FormFabBindingImpl(component, view);
      case LAYOUT_FORMSCREEN:
        return new app.ui.binding.ResetPasswordEmailFormBinding(component, view);
      case LAYOUT_FRAGMENTADDPHONENUMBER:
        return new app.ui.binding.PhoneFormBinding(component, view);
      case LAYOUT_HISTOGRAM:
        return new app.ui.binding.SearchFilterBinding(component, view);
      // Same class as the check_row case; the two layouts differ only in their local id.
      case LAYOUT_ROWSEARCHFILTEROPTION:
        return new app.ui.binding.OptInBinding(component, view);
      case LAYOUT_IMAGEBANNER:
        return new app.ui.binding.ImageOverlayBinding(component, view);
      case LAYOUT_IMAGEBUTTONTEXT:
        return new app.ui.binding.ButtonBarBinding(component, view);
      case LAYOUT_ITEMDETAIL:
        return new app.ui.binding.ListingTitleBinding(component, view);
      case LAYOUT_ITEMLIST:
        return new app.ui.binding.ListFormBinding(component, view);
      case LAYOUT_LAYOUTLISTINGTABS:
        return new app.ui.binding.SearchTabsBindingImpl(component, view);
      case LAYOUT_LAYOUTPOAEDITPAYLATER:
        return new app.ui.binding.CheckoutSummaryBinding(component, view);
      case LAYOUT_LAYOUTSEARCHRESULTLISTTAB:
        return new app.ui.binding.MessageTextBinding(component, view);
      case LAYOUT_LISTINGEDIT:
        return new app.ui.binding.ListingEditBindingImpl(component, view);
      case LAYOUT_LISTINGFRAGMENT:
        return new app.ui.binding.ListingFragmentBindingImpl(component, view);
      case LAYOUT_PROFILECARD:
        return new app.ui.binding.ProfileDetailBinding(component, view);
      // profile_item and progress_item are bound by PaymentFieldBinding and DurationFieldBinding,
      // which the payment method and overlay duration checkout cases reuse below.
      case LAYOUT_PROFILEITEM:
        return new app.ui.binding.PaymentFieldBinding(component, view);
      case LAYOUT_PROGRESSITEM:
        return new app.ui.binding.DurationFieldBinding(component, view);
      case LAYOUT_PROGRESSITEM2:
        return new app.ui.binding.VehicleFieldBinding(component, view);
      case LAYOUT_REFRESHABLEWEB:
        return new app.ui.binding.WebViewScreenBinding(component, view);
      case LAYOUT_SEARCHINFO:
        return new app.ui.binding.SessionTimesBinding(component, view);
      case LAYOUT_SEARCHLIST:
        return new app.ui.binding.SearchFragmentBinding(component, view);
      case LAYOUT_SESSIONHEADERBASE:
        return new app.ui.binding.BookingBindingImpl(component, view);
      case LAYOUT_SPINNERFIELD:
        return new app.ui.binding.SpinnerFieldBindingImpl(component, view);
      case LAYOUT_SPINNERFORM:
        return new app.ui.binding.SpinnerFormBinding3(component, view);
      // Serves both string_value and layout_location_id_badge, which share this local id in the
      // lookup.
      case LAYOUT_STRINGVALUE:
        return new app.ui.binding.StringTextBinding(component, view);
      case LAYOUT_SWIPELIST:
        return new app.ui.binding.RefreshListBinding(component, view);
      case LAYOUT_TABBEDPAGER:
        return new app.ui.binding.CollapsingTabsBinding(component, view);
      case LAYOUT_TEXTITEM:
        return new app.ui.binding.TextItemBindingImpl(component, view);
      case LAYOUT_TEXTLAYOUT:
        return new app.ui.binding.TitleRowBinding(component, view);
      case LAYOUT_TEXTPAIR:
        return new app.ui.binding.DateTextBinding(component, view);
      case LAYOUT_TEXTPAIR3:
        return new app.ui.binding.TextPairBindingImpl(component, view);
      case LAYOUT_TITLESUBTITLE:
        return new app.ui.binding.TitleSubtitleBindingImpl(component, view);
      case LAYOUT_TOOLBARTITLE:
        return new app.ui.binding.ToolbarTextBinding(component, view);
      case LAYOUT_TWOTEXT:
        return new app.ui.binding.PriceSummaryBinding(component, view);
      case LAYOUT_USERSELECT:
      // LAYOUT_USERSELECT has no statement of its own and falls through, so user_select and
      // layout_silent_sign_in_notification both get an AddressLabelBinding.
      case LAYOUT_LAYOUTSILENTSIGNINNOTIFICATION:
        return new app.ui.binding.AddressLabelBinding(component, view);
      case LAYOUT_WEBVIEW:
        return new app.ui.binding.WebViewPageBinding(component, view);
      case LAYOUT_ACTIVITYEVBOOKINGDETAIL:
        // Binding classes come from several packages, such as databinding, bindings and
        // searchlayout, and each case names its class fully, so none of them is imported.
        return new databinding.ActivityEvBookingDetailBindingImpl(component, view);
      case LAYOUT_DIALOGSHEET:
        return new app.ui.binding.ProfileHeaderBinding(component, view);
      case LAYOUT_PROGRESSDETAILS:
        return new app.ui.binding.ProgressDetailsBindingImpl(component, view);
      case LAYOUT_DIALOGCANCELBOOKINGPREVIEW:
        return new app.ui.binding.ReasonFormBinding(component, view);
      case LAYOUT_FRAGMENTHOME:
        return new databinding.FragmentHomeBindingImpl(component, view);
      case LAYOUT_FRAGMENTREGISTERUSER:
        return new app.ui.binding.PhoneRegistrationBinding(component, view);
      case LAYOUT_LAYOUTREGISTRATIONPHONEINPUT:
        return new app.ui.binding.PhoneInputBinding(component, view);
      case LAYOUT_LAYOUTBOOKINGSUMMARYCARD:
        return new app.ui.binding.BookingDetailsBindingImpl(component, view);
      case LAYOUT_LAYOUTDROPSEARCHPIN:
        return new app.ui.binding.DropSearchPinBindingImpl(component, view);
      case LAYOUT_FRAGMENTSEARCHPARKING:
        // The binding for the app module's fragment_search_parking; the reservation mapper returns
        // SearchParkingDataBindingImpl for its own layout of that name.
        return new searchlayout.FragmentSearchParkingBindingImpl(component, view);
      case LAYOUT_ACTIVITYPREBOOKCHECKOUT:
        return new app.ui.binding.CheckoutActivityBinding(component, view);
      case LAYOUT_ACTIVITYPOACHECKOUT:
        // activity_poa_checkout is bound by ResultsBindingImpl and fragment_add_vehicle by
        // FabFormBindingImpl; each of these classes is built only here.
        return new app.ui.binding.ResultsBindingImpl(component, view);
      case LAYOUT_FRAGMENTADDVEHICLE:
        return new app.ui.binding.FabFormBindingImpl(component, view);
      case LAYOUT_LAYOUTLANDINGACTIONROW:
        return new bindings.LandingActionRowBindingImpl(component, view);
      case LAYOUT_LAYOUTPREVIEWHEADER:
        return new databinding.PreviewHeaderBindingImpl(component, view);
      case LAYOUT_ROWBOOKINGCARD:
        return new app.ui.binding.BookingSummaryFrameBinding(component, view);
      case LAYOUT_ROWNEWHOMEPAGEBOOKING:
        return new bindings.RowNewHomePageBookingBindingImpl(component, view);
      case LAYOUT_ROWSESSIONACTION:
        return new app.ui.binding.SessionActionBinding(component, view);
      case LAYOUT_ROWSTANDARDBOOKING:
        return new app.ui.binding.SearchActionCardBinding(component, view);
      case LAYOUT_MASKIMAGE:
        return new app.ui.binding.MaskedImageRowBinding(component, view);
      case LAYOUT_ACTIVITYLISTINGDETAILS:
        return new databinding.ActivityListingDetailsBindingImpl(component, view);
      case LAYOUT_FRAGMENTDRIVEUPSEARCHLOCATION:
        return new app.ui.binding.PinEntryBinding(component, view);
      case LAYOUT_LAYOUTKEYPAD:
        return new app.ui.binding.KeypadBinding(component, view);
      // The only binding class here that lives in a subpackage of this mapper's own package.
      case LAYOUT_ACTIVITYCANCELBOOKINGFORM:
        return new com.soldevex.databinding.ActivityCancelBookingFormBindingImpl(component, view);
      // Most checkout cases from here reuse classes seen above. The pay button gets
      // ProgressButtonBinding, as button_progress does; the toolbar gets ToolbarTextBinding, as
      // toolbar_title does. The EV opt-in gets ListFormBinding, as item_list does, and personal
      // details get CheckoutDetailsBindingImpl, as checkout_details does.
      case LAYOUT_LAYOUTCHECKOUTPAYBTN:
        return new app.ui.binding.ProgressButtonBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTTOOLBAR:
        return new app.ui.binding.ToolbarTextBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTEVOPTIN:
        return new app.ui.binding.ListFormBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTPERSONALDETAILS:
        return new app.ui.binding.CheckoutDetailsBindingImpl(component, view);
      case LAYOUT_LAYOUTCHECKOUTVEHICLE:
        return new app.ui.binding.VehicleFieldBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTPAYMENTMETHOD:
        return new app.ui.binding.PaymentFieldBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTCANCELLATIONPOLICY:
        return new app.ui.binding.TitleRowBinding(component, view);
      case LAYOUT_LISTITEMDEFAULTCHECKOUTDURATION:
        return new app.ui.binding.CheckoutSummaryBindingImpl(component, view);
      case LAYOUT_LAYOUTCHECKOUTSTARTENDDATESELECTORS:
        return new app.ui.binding.SessionTimesBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTSTARTENDMONTHLYSELECTORS:
        // The monthly selectors share BookingBindingImpl with session_header_base, and the date
        // selectors just above share SessionTimesBinding with search_info.
        return new app.ui.binding.BookingBindingImpl(component, view);
      case LAYOUT_LAYOUTCHECKOUTLISTINGHEADERDRIVEUP:
        return new app.ui.binding.ListingAddressBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTENDSELECTOR:
        return new app.ui.binding.DateTextBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTDETAILSDURATION:
        return new app.ui.binding.SummaryTextBindingImpl(component, view);
      case LAYOUT_LAYOUTCHECKOUTPARKINGVOUCHER:
        // The voucher and membership cases likewise reuse CardEntryBinding, ActionPanelBinding and
        // ProfileDetailBinding from action_buttons, button_image and profile_card. Auto-pay gets
        // ItemCheckBoxBinding, which no other case builds.
        return new app.ui.binding.CardEntryBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTADDMEMBERSHIP:
        return new app.ui.binding.ActionPanelBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTVIEWMEMBERSHIP:
        return new app.ui.binding.ProfileDetailBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTAUTOPAYOPTIN:
        return new app.ui.binding.ItemCheckBoxBinding(component, view);
      // The 3801 to 3805 cases reuse VehicleItemBinding from base_vehicle, TextPairBindingImpl
      // from text_pair3, PriceSummaryBinding from two_text, DurationFieldBinding from
      // progress_item and ListingTitleBinding from item_detail.
      case LAYOUT_LAYOUTCHECKOUTVEHICLEEXTEND:
        return new app.ui.binding.VehicleItemBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTLISTINGHEADERPREBOOK:
        return new app.ui.binding.TextPairBindingImpl(component, view);
      case LAYOUT_LAYOUTCHECKOUTOVERLAYDATES:
        return new app.ui.binding.PriceSummaryBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTOVERLAYDURATION:
        return new app.ui.binding.DurationFieldBinding(component, view);
      case LAYOUT_LAYOUTCHECKOUTOVERLAYLISTINGCARD:
        return new app.ui.binding.ListingTitleBinding(component, view);
      // MultiBookCheckoutBinding and DetailsFieldsBinding are each built by only one case in this
      // switch.
      case LAYOUT_TRIPDETAILS:
        return new app.ui.binding.MultiBookCheckoutBinding(component, view);
      case LAYOUT_LAYOUTMULTIBOOKCHECKOUTSTARTENDDATESELECTORS:
        return new app.ui.binding.DetailsFieldsBinding(component, view);
      case LAYOUT_LAYOUTBOOKINGDETAILSCHARGERINFORMATION:
        return new app.ui.binding.ChargerInfoBinding(component, view);
      case LAYOUT_LAYOUTCARDSEARCHACTION:
        return new app.ui.binding.ResetPasswordHeaderBinding(component, view);
      case LAYOUT_LAYOUTORDIVIDER:
        // layout_or_divider is bound by ThreeItemBindingImpl, the class also built for content.
        return new app.ui.binding.ThreeItemBindingImpl(component, view);
      // This is the last case. A layout added to the static block with a new local id also needs a
      // case here, or this method returns null for it.
      case LAYOUT_ITEMNEARBYDRIVEUPS:
        return new app.ui.binding.NearbyDriveUpsBinding(component, view);
    }
    // Reached when the lookup returns 0 for an unknown layout id, or when a local id has no case
    // label.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // expandable_text is the one merge layout bound here (DetailsBindingBase, MergeTextPairBinding).
    if (layoutId == com.soldevex.jp.R.layout.expandable_text) {
      // The whole views array goes to the binding constructor unchecked. Neither its length nor
      // any tag is tested, so an empty array reaches the constructor as is.
      return new app.ui.binding.MergeTextPairBinding(component, views);
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Tags are not used (see INTERNAL_LAYOUT_ID_LOOKUP).
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No BR ids exist in this tree.
    return null;
  }
}
