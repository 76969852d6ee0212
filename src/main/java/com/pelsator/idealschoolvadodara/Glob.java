/*
 * Holds process-wide configuration for the app: fixed web-service endpoints and folder prefixes as
 * string constants, a few mutable static values that screens can read and overwrite, and helpers
 * for checking connectivity, showing a no-network toast and reading screen size. Every member is
 * static, so any class reaches it through Glob without creating an instance. Endpoint strings
 * ending in '?' expect a query string appended, and those ending in '/' expect a file name
 * appended. The display helpers need an Activity as their Context.
 */
package com.pelsator.idealschoolvadodara;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Glob {


    /**
     * Not final, so any class can reassign it at runtime, and every reader then sees that single
     * shared value.
     */
    public static String TAG="RRR";

    /**
     * Defaults to 0 until some caller assigns it; nothing here keeps it within a range, so a
     * reader must check it against the size of its own list before indexing.
     */
    public static int img_pos;


    /**
     * Defaults to false; as a static it keeps the last value written until the process ends, so it
     * stays set across screens until some code resets it.
     */
    public static boolean isFromNotyfication;



    /**
     * Folder prefixes ending in a slash: a caller appends a file name, so FestivalImage plus a
     * file name gives that file's full address.
     */
    public static final String FestivalImage="http://portal.example/Schools/portal.example/Festival/";
    public static final String FestivalImageDescrition="http://portal.example/Schools/portal.example/Fes_Image/";
    public static final String MonthlyProgramImage="http://portal.example/Schools/portal.example/A_Month/";
    public static final String MonthlyProgramDesction="http://portal.example/Schools/portal.example/Dance_Image/";
    public static final String Activityimagepth="http://portal.example/Schools/portal.example/Activity/";
    public static final String ActivityDescrtion="http://portal.example/Schools/portal.example/Acti_Image/";
    public static final String Banner="http://portal.example/Schools/portal.example/Banner/";
    /**
     * Unlike its neighbours this prefix stops at the school folder itself, so a file name appended
     * here must carry any subfolder it lives in.
     */
    public static final String DayCelebrationimagepath="http://portal.example/Schools/portal.example/";
    public static final String DayCelebrationimagepathDescritin="http://portal.example/Schools/portal.example/Computer/";
    public static final String Founder="http://portal.example/Schools/portal.example/Founder/";
    public static final String Principal="http://portal.example/Schools/portal.example/Principal/";
    public static final String Staff="http://portal.example/Schools/portal.example/Staff/";
    public static final String Galaryimages="http://portal.example/Schools/portal.example/Galaryimages/";


    public static final String mgt_photo="http://portal.example/Schools/portal.example/mgt_photo/";
    /**
     * These two use a different host and service path from the endpoints further down, so moving
     * servers means editing them separately.
     */
    public static final String UserDisplay_HeaderImage ="http://console.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
    public static final String UserDisplay_HeaderTodayImage ="http://console.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";


    /**
     * Returns true while a network is connected or still connecting, so a request made after a
     * true result can still fail if the connection never completes.
     */
    public static boolean isOnline(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network; the null check turns
        // that case into false instead of throwing.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni!=null && ni.isConnectedOrConnecting()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only shows a short toast; it does not retry or block, so callers must still skip their
     * request themselves, and Toast needs a thread with a Looper, normally the main thread.
     */
    public static void netNotAvail(Context mContext) {
        Toast.makeText(mContext, "Netwot not available", Toast.LENGTH_SHORT).show();
    }


    /**
     * Endpoints without a trailing '?' take no ready-made query separator; any parameters a caller
     * adds must include the '?' itself.
     */
    public static final String GetStaff_detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetStaff_detail";
    public static final String GetMgt_Detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetMgt_Detail";
    public static final String holyDescrUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetNotice_Description";
    public static final String celibImagesUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetFinalimage";

    public static final String ImageNotice = "http://portal.example/Schools/portal.example/Notice/";
    public static final String Descritionin = "http://portal.example/Schools/portal.example/Noticedes/";
    public static final String GetNotice_Detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetNotice_Detail";
    public static final String aboutUsUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetAboutus";
    public static final String contactUsUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetContactus";
    public static final String GetPdfData = "http://portal.example/webservice/WebServiceAndroid.asmx/GetPdfData";
    /**
     * The trailing '?' means the caller appends only the parameter list, for example
     * Today_Homework + "a=1&b=2"; adding a second '?' would corrupt the query.
     */
    public static final String Today_Homework = "http://portal.example/webservice/WebServiceAndroid.asmx/Today_Homework?";
    public static final String StudentWise_Homework = "http://portal.example/webservice/WebServiceAndroid.asmx/StudentWise_Homework?";
    public static final String GetFinalhomework = "http://portal.example/webservice/WebServiceAndroid.asmx/GetHomeworkWithRate?";

    public static final String imagepath = "http://portal.example/Schools/portal.example/Class_Room/";
    public static final String Get_notes_PDF = "http://portal.example/Schools/portal.example/S_Notice/";

    public static final String GetstudentPdffile = "http://portal.example/webservice/WebServiceAndroid.asmx/GetSNotice?";
    public static final String GetsyllabusPdf = "http://portal.example/webservice/WebServiceAndroid.asmx/GetsyllabusPdf";

    public static final String GetSNoticeDescription = "http://portal.example/webservice/WebServiceAndroid.asmx/GetSNoticeDescription?";
    public static final String GetSNoticeImage = "http://portal.example/webservice/WebServiceAndroid.asmx/GetSNoticeImage?";
    public static final String GetStudentFull_Profile = "http://portal.example/webservice/WebServiceAndroid.asmx/GetStudentFull_Profile";
    public static final String GetStudent_Profile = "http://portal.example/webservice/WebServiceAndroid.asmx/GetStudent_Profile?";
    public static final String Getfacilitydemo_detail = "http://portal.example/webservice/WebServiceAndroid.asmx/Getfacilitydemo_detail";
    public static final String GetHoliday_Master = "http://portal.example/webservice/WebServiceAndroid.asmx/GetHoliday_Master";
    public static final String GetPrincipal = "http://portal.example/webservice/WebServiceAndroid.asmx/GetPrincipal";
    public static final String GetFounder_Detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetFounder_Detail";
    public static final String UserDisplay_Audio = "http://portal.example/webservice/WebServiceAndroid.asmx/UserDisplay_Audio?";





    /**
     * These three call a separate external host, while GetPanchangVisibilty, despite the similar
     * name, points at the school service and takes no appended '?'.
     */
    public static final String GetPanchang = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";
    public static final String GetDayChoghadiya = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";
    public static final String GetNightChoghadiya = "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";
    public static final String GetPanchangVisibilty ="http://portal.example/webservice/WebServiceAndroid.asmx/GetPanchang";

    public static final String GetParents_Meeting = "http://portal.example/webservice/WebServiceAndroid.asmx/GetParents_Meeting";
    public static final String LeaveRequest_Form = "http://portal.example/webservice/WebServiceAndroid.asmx/LeaveRequest_Form";
    public static final String ParentsInquiry= "http://portal.example/webservice/WebServiceAndroid.asmx/ParentsInquiry?";
    public static final String CheckDonlodUrl= "http://portal.example/webservice/WebServiceAndroid.asmx/ImageDownloadPermission";
    public static final String AdmissionInquiry= "http://portal.example/webservice/WebServiceAndroid.asmx/AdmissionInquiry?";
    public static final String Career= "http://portal.example/webservice/WebServiceAndroid.asmx/Career?";
    /**
     * The three login variants use https while most other endpoints here use plain http; each
     * names a different service method and each expects a query string appended.
     */
    public static final String LoginAuthenticate= "https://portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate?";
    public static final String LoginAuthenticateNew= "https://portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate1?";
    public static final String LoginAuthenticateNew2= "https://portal.example/webservice/WebServiceAndroid.asmx/LoginAuthenticate2?";
    public static final String GetLeave_Result = "http://portal.example/webservice/WebServiceAndroid.asmx/GetLeave_Result";
    public static final String LeaveRequest_update1= "http://portal.example/webservice/WebServiceAndroid.asmx/LeaveRequest_update1";

    public static final String GetAcademic="http://portal.example/webservice/WebServiceAndroid.asmx/GetAcademic";
    public static final String GetAdmission="http://portal.example/webservice/WebServiceAndroid.asmx/GetAdmission";
    public static final String Getfeedetail="http://portal.example/webservice/WebServiceAndroid.asmx/Getfeedetail";

    public static final String GetStudentMenu="http://portal.example/webservice/WebServiceAndroid.asmx/GetStudentMenu";
    public static final String GetAttdancecard_url="http://portal.example/webservice/WebServiceAndroid.asmx/AttendanceWithDetails?";
    public static final String GetBanner_detail="http://portal.example/webservice/WebServiceAndroid.asmx/GetBanner_detail";
    public static final String GetBirthday_Detail="http://portal.example/webservice/WebServiceAndroid.asmx/GetBirthday_Detail";

    /**
     * Same folder as Studnet_Photo, so both build identical addresses for a given file name.
     */
    public static final String GetBirthday_Detail_img="http://portal.example/Schools/portal.example/Student/";

    /**
     * Fixed marker values; because sender and receiver share the same constants, matching a
     * received value against them must be done with equals rather than ==.
     */
    public static final String FROM_NOTICE="FromNotice";
    public static final String FROM_QUESTIONPAPER="FromQuestionPaper";
    public static final String FROM_ASSIGNMENT="FromAssignment";


    /**
     * These are not final: code fills them at runtime and other code reads them, so a reader that
     * runs before the writer gets the empty initial value; Get_Thought and the PDF addresses in
     * this group hold real addresses yet remain reassignable.
     */
    public static String Panchang = "";
    public static String Get_Thought = "http://portal.example/webservice/WebServiceAndroid.asmx/Get_Thought";
    public static String Get_Permitin = "";
    public static String Get_event_today = "";
    public static String StudentMenu = "";
    public static String GetBrithdayToday="";
    public static String GetHomeWorktoay="";
    public static String GetPDFNotice="";
    public static String GetDesNotice="";
    public static String Question_Pdf="http://portal.example/Schools/portal.example/Question/";
    public static String GetQuestion_Pdf="http://portal.example/webservice/WebServiceAndroid.asmx/GetQuestion_Pdf";

    public static String Assigmnet_Pdf="http://portal.example/Schools/portal.example/assignment/";
    public static String GetAssigmnet_Pdf="http://portal.example/webservice/WebServiceAndroid.asmx/GetAssigmnet_Pdf";
    public static String Get_Location="http://portal.example/webservice/WebServiceAndroid.asmx/Get_Location";


    /**
     * Also empty, mutable and process-wide; their contents are lost when the process is recreated,
     * so anything needed after a restart has to be loaded again.
     */
    public static String Get_ThoughtConstant="";
    public static String Get_PanchagMainConstant="";
    public static String adapterDayChodhidiya="";
    public static String nightChoghadiya="";

    public static final String mAttendanceUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetAttendance?";
    public static final String mPresentUrl = "http://portal.example/webservice/WebServiceAndroid.asmx/GetPresentDates?";
    public static final String Feedback_Form = "http://portal.example/webservice/WebServiceAndroid.asmx/Feedback_Form";
    public static final String GetFeeTotal = "http://portal.example/webservice/WebServiceAndroid.asmx/GetFeeTotal";



    /**
     * These four have no scheme or trailing '?', unlike the Result constants just below, which
     * name the same four pages as full http addresses ready for a query string.
     */
    public static final String class11thurl="portal.example/11Result.aspx";
    public static final String class9thurl="portal.example/Result9.aspx";
    public static final String primaryurl="portal.example/Primary.aspx";
    public static final String preprimaryurl="portal.example/Resultpri.aspx";

    public static final String Result11="http://portal.example/11Result.aspx?";
    public static final String Result9="http://portal.example/Result9.aspx?";
    public static final String ResultPrimary="http://portal.example/Primary.aspx?";
    public static final String Resultpri="http://portal.example/Resultpri.aspx?";


    public static final String AutoGCM = "http://portal.example/webservice/WebServiceAndroid.asmx/AutoGCM";
    public static final String pdf="http://portal.example/Schools/portal.example/pdf/";
    public static final String GetCalender_Events = "http://portal.example/webservice/WebServiceAndroid.asmx/GetCalender_Events";


    public static final String GetCelebration_detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetCelebration_detail";
    public static final String GetVideo_detail = "http://portal.example/webservice/WebServiceAndroid.asmx/GetVideo_detail";
    public static final String GetSchoolResult = "http://portal.example/webservice/WebServiceAndroid.asmx/GetSchoolResult";
    public static final String ResulFull = "http://portal.example/webservice/WebServiceAndroid.asmx/Get_Result?";
    public static final String ResulFullFASA = "http://portal.example/webservice/WebServiceAndroid.asmx/Get_ResultFASA?";
    public static final String ResulExamFASA = "http://portal.example/webservice/WebServiceAndroid.asmx/Get_ExamFASA?";
    public static final String Display_Studentwise_Complaint = "http://portal.example/webservice/WebServiceAndroid.asmx/Display_Studentwise_Complaint?";


    public static final String ResulExam = "http://portal.example/webservice/WebServiceAndroid.asmx/Get_Exam?";
    /**
     * Two separate service methods, each expecting its parameter list appended after the trailing
     * '?'.
     */
    public static final String User_trekibg_url="http://portal.example/webservice/WebServiceAndroid.asmx/App_Logvisiter?";
    public static final String User_trekibg_url1="http://portal.example/webservice/WebServiceAndroid.asmx/App_Logvisiter1?";

    public static final String Studnet_Photo="http://portal.example/Schools/portal.example/Student/";





    /**
     * Root address of the school site; it is non-final and can be reassigned, but the constants
     * above embed the host as literal text and would not follow such a change.
     */
    public static String Base_url = "http://portal.example/";




    /**
     * Casts the Context to Activity, so passing an application or service context throws
     * ClassCastException; it fills a fresh DisplayMetrics from the default display and returns its
     * width in pixels.
     */
    public static int getDisplayWidth(Context mContext){
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * Same steps as getDisplayWidth but returns heightPixels, with the same requirement that the
     * Context be an Activity.
     */
    public static int getDisplayHeight(Context mContext){
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

}
