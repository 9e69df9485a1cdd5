package com.zaltator;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010016;
        public static final int adSizes = 0x7f010017;
        public static final int adUnitId = 0x7f010018;
        public static final int appTheme = 0x7f010027;
        public static final int badgeTextColor = 0x7f010002;
        public static final int border_color = 0x7f010005;
        public static final int border_width = 0x7f010004;
        public static final int corner_radius = 0x7f010003;
        public static final int cuDisplayOptions = 0x7f010001;
        public static final int dialogBackground = 0x7f01000d;
        public static final int fontName = 0x7f010008;
        public static final int mapType = 0x7f010019;
        public static final int sdlDialogStyle = 0x7f01000a;
        public static final int sdlMessageTextStyle = 0x7f01000c;
        public static final int sdlTitleTextStyle = 0x7f01000b;
        public static final int messageTextColor = 0x7f010010;
        public static final int titleSeparatorColor = 0x7f01000f;
        public static final int titleTextColor = 0x7f01000e;
        public static final int buttonSeparatorColor = 0x7f010012;
        public static final int buttonTextColor = 0x7f010011;
        public static final int buttonBackgroundColorNormal = 0x7f010013;
        public static final int buttonBackgroundColorPressed = 0x7f010014;
        public static final int buttonBackgroundColorFocused = 0x7f010015;
        public static final int cameraTargetLat = 0x7f01001b;
        public static final int cameraTargetLng = 0x7f01001c;
        public static final int cameraZoom = 0x7f01001e;
        public static final int cameraBearing = 0x7f01001a;
        public static final int cameraTilt = 0x7f01001d;
        public static final int uiCompass = 0x7f01001f;
        public static final int uiZoomControls = 0x7f010023;
        public static final int uiScrollGestures = 0x7f010021;
        public static final int uiRotateGestures = 0x7f010020;
        public static final int uiTiltGestures = 0x7f010022;
        public static final int uiZoomGestures = 0x7f010024;
        public static final int zOrderOnTop = 0x7f010026;
        public static final int useViewLifecycle = 0x7f010025;
        public static final int environment = 0x7f010028;
        public static final int fragmentMode = 0x7f01002a;
        public static final int fragmentStyle = 0x7f010029;
        public static final int buyButtonAppearance = 0x7f01002e;
        public static final int buyButtonHeight = 0x7f01002b;
        public static final int buyButtonText = 0x7f01002d;
        public static final int buyButtonWidth = 0x7f01002c;
        public static final int maskedWalletDetailsBackground = 0x7f010031;
        public static final int maskedWalletDetailsButtonBackground = 0x7f010033;
        public static final int maskedWalletDetailsButtonTextAppearance = 0x7f010032;
        public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f010030;
        public static final int maskedWalletDetailsLogoImageType = 0x7f010035;
        public static final int maskedWalletDetailsLogoTextColor = 0x7f010034;
        public static final int maskedWalletDetailsTextAppearance = 0x7f01002f;
        public static final int extra_fields = 0x7f010037;
        public static final int show_pictures = 0x7f010036;
        public static final int show_title_bar = 0x7f010038;
        public static final int title_text = 0x7f010039;
        public static final int done_button_text = 0x7f01003a;
        public static final int title_bar_background = 0x7f01003b;
        public static final int done_button_background = 0x7f01003c;
        public static final int multi_select = 0x7f01003d;
        public static final int radius_in_meters = 0x7f01003e;
        public static final int results_limit = 0x7f01003f;
        public static final int search_text = 0x7f010040;
        public static final int show_search_box = 0x7f010041;
        public static final int confirm_logout = 0x7f010042;
        public static final int fetch_user_info = 0x7f010043;
        public static final int login_text = 0x7f010044;
        public static final int logout_text = 0x7f010045;
        public static final int preset_size = 0x7f010046;
        public static final int is_cropped = 0x7f010047;
        public static final int buttonFontName = 0x7f010009;
        public static final int mutate_background = 0x7f010006;
        public static final int oval = 0x7f010007;
        public static final int placementTag = 0x7f010000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f010016, 0x7f010017, 0x7f010018 };
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>From the AdsAttrs Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.zaltator:adSize}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>From the AdsAttrs Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.zaltator:adSizes}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.


          <p>From the AdsAttrs Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.zaltator:adUnitId}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /**  These are the attributes used to style the dialogs 
         */
        public static final int[] DialogStyle = { 0x7f01000d, 0x7f01000e, 0x7f01000f,
        0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonBackgroundColorFocused}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_buttonBackgroundColorFocused com.zaltator:buttonBackgroundColorFocused}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonBackgroundColorFocused
        */
        public static final int DialogStyle_buttonBackgroundColorFocused = 8;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonBackgroundColorNormal}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_buttonBackgroundColorNormal com.zaltator:buttonBackgroundColorNormal}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonBackgroundColorNormal
        */
        public static final int DialogStyle_buttonBackgroundColorNormal = 6;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonBackgroundColorPressed}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_buttonBackgroundColorPressed com.zaltator:buttonBackgroundColorPressed}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonBackgroundColorPressed
        */
        public static final int DialogStyle_buttonBackgroundColorPressed = 7;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonSeparatorColor}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_buttonSeparatorColor com.zaltator:buttonSeparatorColor}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonSeparatorColor
        */
        public static final int DialogStyle_buttonSeparatorColor = 5;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonTextColor}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_buttonTextColor com.zaltator:buttonTextColor}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonTextColor
        */
        public static final int DialogStyle_buttonTextColor = 4;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#messageTextColor}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_messageTextColor com.zaltator:messageTextColor}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:messageTextColor
        */
        public static final int DialogStyle_messageTextColor = 3;
        public static final int DialogStyle_titleSeparatorColor = 2;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#titleTextColor}
          attribute's value can be found in the {@link #DialogStyle} array.


          <p>From the DialogStyle Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DialogStyle_titleTextColor com.zaltator:titleTextColor}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:titleTextColor
        */
        public static final int DialogStyle_titleTextColor = 1;
        public static final int DialogStyle_dialogBackground = 0;
        public static final int[] MapAttrs = { 0x7f010019, 0x7f01001a, 0x7f01001b,
        0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
        0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026 };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        /**  Attributes that can be used with a MyButton.
              <p>Includes the following attributes:</p>
              <table>
              <colgroup align="left" />
              <colgroup align="left" />
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #MyButton_buttonFontName com.zaltator:buttonFontName}</code></td><td></td></tr>
              </table>
              @attr description
         */
        public static final int[] MyButton = { 0x7f010009 };
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#buttonFontName}
          attribute's value can be found in the {@link #MyButton} array.


          <p>From the MyButton Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyButton_buttonFontName com.zaltator:buttonFontName}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:buttonFontName
        */
        public static final int MyButton_buttonFontName = 0;
        /**  Attributes that can be used with a MyTextView.
              <p>Includes the following attributes:</p>
              <table>
              <colgroup align="left" />
              <colgroup align="left" />
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #MyTextView_fontName com.zaltator:fontName}</code></td><td></td></tr>
              </table>
              @attr description
         */
        public static final int[] MyTextView = { 0x7f010008 };
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#fontName}
          attribute's value can be found in the {@link #MyTextView} array.


          <p>From the MyTextView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MyTextView_fontName com.zaltator:fontName}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:fontName
        */
        public static final int MyTextView_fontName = 0;
        /**  Attributes that can be used with a RoundedImageView.
              <p>Includes the following attributes:</p>
              <table>
              <colgroup align="left" />
              <colgroup align="left" />
              <tr><th>Attribute</th><th>Description</th></tr>
              <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
              <tr><td><code>{@link #RoundedImageView_border_color com.zaltator:border_color}</code></td><td></td></tr>
              <tr><td><code>{@link #RoundedImageView_border_width com.zaltator:border_width}</code></td><td></td></tr>
              <tr><td><code>{@link #RoundedImageView_corner_radius com.zaltator:corner_radius}</code></td><td></td></tr>
              <tr><td><code>{@link #RoundedImageView_mutate_background com.zaltator:mutate_background}</code></td><td></td></tr>
              <tr><td><code>{@link #RoundedImageView_oval com.zaltator:oval}</code></td><td></td></tr>
              </table>
              @attr description
         */
        public static final int[] RoundedImageView = { 0x0101011d,
        0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007 };
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#corner_radius}
          attribute's value can be found in the {@link #RoundedImageView} array.


          <p>From the RoundedImageView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_corner_radius com.zaltator:corner_radius}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:corner_radius
        */
        public static final int RoundedImageView_corner_radius = 1;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#border_width}
          attribute's value can be found in the {@link #RoundedImageView} array.


          <p>From the RoundedImageView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_border_width com.zaltator:border_width}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:border_width
        */
        public static final int RoundedImageView_border_width = 2;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#border_color}
          attribute's value can be found in the {@link #RoundedImageView} array.


          <p>From the RoundedImageView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_border_color com.zaltator:border_color}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:border_color
        */
        public static final int RoundedImageView_border_color = 3;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#mutate_background}
          attribute's value can be found in the {@link #RoundedImageView} array.


          <p>From the RoundedImageView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_mutate_background com.zaltator:mutate_background}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:mutate_background
        */
        public static final int RoundedImageView_mutate_background = 4;
        /**  <p>This symbol is the offset where the {@link com.zaltator.R.attr#oval}
          attribute's value can be found in the {@link #RoundedImageView} array.


          <p>From the RoundedImageView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundedImageView_oval com.zaltator:oval}</code></td><td></td></tr>
           </table>
           @attr name com.zaltator:oval
        */
        public static final int RoundedImageView_oval = 5;
        /**  This symbol is the offset where the {@link android.R.attr#scaleType}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr name android:scaleType
        */
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int[] StyledDialogs = { 0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        public static final int StyledDialogs_sdlDialogStyle = 0;
        public static final int StyledDialogs_sdlMessageTextStyle = 2;
        public static final int StyledDialogs_sdlTitleTextStyle = 1;
        public static final int[] TwoWayView = { 0x01010063, 0x01010064, 0x01010065,
        0x01010066, 0x01010067, 0x01010068, 0x01010069, 0x0101007f, 0x010100c4, 0x010100d0,
        0x010100d1, 0x010100d2, 0x010100d3, 0x010100d4, 0x010100d5, 0x010100d6, 0x010100d7,
        0x010100d8, 0x010100d9, 0x010100da, 0x010100db, 0x010100dc, 0x010100dd, 0x010100de,
        0x010100df, 0x010100e0, 0x010100e1, 0x010100e2, 0x010100e3, 0x010100e4, 0x010100e5,
        0x010100e6, 0x010100e7, 0x010100e8, 0x010100e9, 0x010100fb, 0x010100fc, 0x0101012b,
        0x0101013f, 0x01010140, 0x01010215, 0x01010216, 0x0101024e, 0x0101025e,
        0x0101026f, 0x01010273, 0x010102a8, 0x010102a9, 0x010102aa, 0x010102c1, 0x010102c4,
        0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x01010334, 0x0101033c, 0x01010354, 0x010103a5,
        0x010103b0, 0x010103b1, 0x010103b2, 0x010103b3, 0x010103b4
        };
        /**  <p>This symbol is the offset where the {@link android.R.attr#alpha}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_alpha android:alpha}</code></td><td></td></tr>
           </table>
           @attr name android:alpha
        */
        public static final int TwoWayView_android_alpha = 51;
        /**  This symbol is the offset where the {@link android.R.attr#background}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:background
        */
        public static final int TwoWayView_android_background = 13;
        /**  <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_choiceMode android:choiceMode}</code></td><td></td></tr>
           </table>
           @attr name android:choiceMode
        */
        public static final int TwoWayView_android_choiceMode = 37;
        /**  <p>This symbol is the offset where the {@link android.R.attr#clickable}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_clickable android:clickable}</code></td><td></td></tr>
           </table>
           @attr name android:clickable
        */
        public static final int TwoWayView_android_clickable = 30;
        /**  This symbol is the offset where the {@link android.R.attr#contentDescription}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:contentDescription
        */
        public static final int TwoWayView_android_contentDescription = 45;
        /**  <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_drawSelectorOnTop android:drawSelectorOnTop}</code></td><td></td></tr>
           </table>
           @attr name android:drawSelectorOnTop
        */
        public static final int TwoWayView_android_drawSelectorOnTop = 36;
        /**  <p>This symbol is the offset where the {@link android.R.attr#drawingCacheQuality}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_drawingCacheQuality android:drawingCacheQuality}</code></td><td></td></tr>
           </table>
           @attr name android:drawingCacheQuality
        */
        public static final int TwoWayView_android_drawingCacheQuality = 33;
        /**  <p>This symbol is the offset where the {@link android.R.attr#duplicateParentState}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_duplicateParentState android:duplicateParentState}</code></td><td></td></tr>
           </table>
           @attr name android:duplicateParentState
        */
        public static final int TwoWayView_android_duplicateParentState = 34;
        /**  <p>This symbol is the offset where the {@link android.R.attr#fadeScrollbars}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_fadeScrollbars android:fadeScrollbars}</code></td><td></td></tr>
           </table>
           @attr name android:fadeScrollbars
        */
        public static final int TwoWayView_android_fadeScrollbars = 48;
        /**  <p>This symbol is the offset where the {@link android.R.attr#fadingEdge}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_fadingEdge android:fadingEdge}</code></td><td></td></tr>
           </table>
           @attr name android:fadingEdge
        */
        public static final int TwoWayView_android_fadingEdge = 24;
        /**  <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_fadingEdgeLength android:fadingEdgeLength}</code></td><td></td></tr>
           </table>
           @attr name android:fadingEdgeLength
        */
        public static final int TwoWayView_android_fadingEdgeLength = 25;
        /**  <p>This symbol is the offset where the {@link android.R.attr#filterTouchesWhenObscured}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_filterTouchesWhenObscured android:filterTouchesWhenObscured}</code></td><td></td></tr>
           </table>
           @attr name android:filterTouchesWhenObscured
        */
        public static final int TwoWayView_android_filterTouchesWhenObscured = 50;
        /**  <p>This symbol is the offset where the {@link android.R.attr#fitsSystemWindows}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_fitsSystemWindows android:fitsSystemWindows}</code></td><td></td></tr>
           </table>
           @attr name android:fitsSystemWindows
        */
        public static final int TwoWayView_android_fitsSystemWindows = 22;
        /**  This symbol is the offset where the {@link android.R.attr#focusable}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:focusable
        */
        public static final int TwoWayView_android_focusable = 19;
        /**  <p>This symbol is the offset where the {@link android.R.attr#focusableInTouchMode}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_focusableInTouchMode android:focusableInTouchMode}</code></td><td></td></tr>
           </table>
           @attr name android:focusableInTouchMode
        */
        public static final int TwoWayView_android_focusableInTouchMode = 20;
        /**  <p>This symbol is the offset where the {@link android.R.attr#hapticFeedbackEnabled}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_hapticFeedbackEnabled android:hapticFeedbackEnabled}</code></td><td></td></tr>
           </table>
           @attr name android:hapticFeedbackEnabled
        */
        public static final int TwoWayView_android_hapticFeedbackEnabled = 43;
        /**  This symbol is the offset where the {@link android.R.attr#id}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:id
        */
        public static final int TwoWayView_android_id = 9;
        /**  <p>This symbol is the offset where the {@link android.R.attr#isScrollContainer}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_isScrollContainer android:isScrollContainer}</code></td><td></td></tr>
           </table>
           @attr name android:isScrollContainer
        */
        public static final int TwoWayView_android_isScrollContainer = 42;
        /**  <p>This symbol is the offset where the {@link android.R.attr#keepScreenOn}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_keepScreenOn android:keepScreenOn}</code></td><td></td></tr>
           </table>
           @attr name android:keepScreenOn
        */
        public static final int TwoWayView_android_keepScreenOn = 41;
        /**  <p>This symbol is the offset where the {@link android.R.attr#layerType}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_layerType android:layerType}</code></td><td></td></tr>
           </table>
           @attr name android:layerType
        */
        public static final int TwoWayView_android_layerType = 63;
        /**  <p>This symbol is the offset where the {@link android.R.attr#layoutDirection}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_layoutDirection android:layoutDirection}</code></td><td></td></tr>
           </table>
           @attr name android:layoutDirection
        */
        public static final int TwoWayView_android_layoutDirection = 67;
        /**  <p>This symbol is the offset where the {@link android.R.attr#listSelector}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_listSelector android:listSelector}</code></td><td></td></tr>
           </table>
           @attr name android:listSelector
        */
        public static final int TwoWayView_android_listSelector = 35;
        /**  <p>This symbol is the offset where the {@link android.R.attr#longClickable}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_longClickable android:longClickable}</code></td><td></td></tr>
           </table>
           @attr name android:longClickable
        */
        public static final int TwoWayView_android_longClickable = 31;
        /**  <p>This symbol is the offset where the {@link android.R.attr#minHeight}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_minHeight android:minHeight}</code></td><td></td></tr>
           </table>
           @attr name android:minHeight
        */
        public static final int TwoWayView_android_minHeight = 39;
        /**  <p>This symbol is the offset where the {@link android.R.attr#minWidth}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_minWidth android:minWidth}</code></td><td></td></tr>
           </table>
           @attr name android:minWidth
        */
        public static final int TwoWayView_android_minWidth = 38;
        /**  <p>This symbol is the offset where the {@link android.R.attr#nextFocusDown}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_nextFocusDown android:nextFocusDown}</code></td><td></td></tr>
           </table>
           @attr name android:nextFocusDown
        */
        public static final int TwoWayView_android_nextFocusDown = 29;
        /**  <p>This symbol is the offset where the {@link android.R.attr#nextFocusForward}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_nextFocusForward android:nextFocusForward}</code></td><td></td></tr>
           </table>
           @attr name android:nextFocusForward
        */
        public static final int TwoWayView_android_nextFocusForward = 62;
        /**  <p>This symbol is the offset where the {@link android.R.attr#nextFocusLeft}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_nextFocusLeft android:nextFocusLeft}</code></td><td></td></tr>
           </table>
           @attr name android:nextFocusLeft
        */
        public static final int TwoWayView_android_nextFocusLeft = 26;
        /**  <p>This symbol is the offset where the {@link android.R.attr#nextFocusRight}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_nextFocusRight android:nextFocusRight}</code></td><td></td></tr>
           </table>
           @attr name android:nextFocusRight
        */
        public static final int TwoWayView_android_nextFocusRight = 27;
        /**  <p>This symbol is the offset where the {@link android.R.attr#nextFocusUp}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_nextFocusUp android:nextFocusUp}</code></td><td></td></tr>
           </table>
           @attr name android:nextFocusUp
        */
        public static final int TwoWayView_android_nextFocusUp = 28;
        /**  <p>This symbol is the offset where the {@link android.R.attr#onClick}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_onClick android:onClick}</code></td><td></td></tr>
           </table>
           @attr name android:onClick
        */
        public static final int TwoWayView_android_onClick = 44;
        /**  This symbol is the offset where the {@link android.R.attr#orientation}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:orientation
        */
        public static final int TwoWayView_android_orientation = 8;
        /**  <p>This symbol is the offset where the {@link android.R.attr#overScrollMode}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_overScrollMode android:overScrollMode}</code></td><td></td></tr>
           </table>
           @attr name android:overScrollMode
        */
        public static final int TwoWayView_android_overScrollMode = 49;
        /**  <p>This symbol is the offset where the {@link android.R.attr#padding}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_padding android:padding}</code></td><td></td></tr>
           </table>
           @attr name android:padding
        */
        public static final int TwoWayView_android_padding = 14;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingBottom}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingBottom android:paddingBottom}</code></td><td></td></tr>
           </table>
           @attr name android:paddingBottom
        */
        public static final int TwoWayView_android_paddingBottom = 18;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingEnd}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingEnd android:paddingEnd}</code></td><td></td></tr>
           </table>
           @attr name android:paddingEnd
        */
        public static final int TwoWayView_android_paddingEnd = 69;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingLeft}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingLeft android:paddingLeft}</code></td><td></td></tr>
           </table>
           @attr name android:paddingLeft
        */
        public static final int TwoWayView_android_paddingLeft = 15;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingRight}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingRight android:paddingRight}</code></td><td></td></tr>
           </table>
           @attr name android:paddingRight
        */
        public static final int TwoWayView_android_paddingRight = 17;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingStart}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingStart android:paddingStart}</code></td><td></td></tr>
           </table>
           @attr name android:paddingStart
        */
        public static final int TwoWayView_android_paddingStart = 68;
        /**  <p>This symbol is the offset where the {@link android.R.attr#paddingTop}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_paddingTop android:paddingTop}</code></td><td></td></tr>
           </table>
           @attr name android:paddingTop
        */
        public static final int TwoWayView_android_paddingTop = 16;
        /**  <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_requiresFadingEdge android:requiresFadingEdge}</code></td><td></td></tr>
           </table>
           @attr name android:requiresFadingEdge
        */
        public static final int TwoWayView_android_requiresFadingEdge = 64;
        /**  <p>This symbol is the offset where the {@link android.R.attr#rotation}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_rotation android:rotation}</code></td><td></td></tr>
           </table>
           @attr name android:rotation
        */
        public static final int TwoWayView_android_rotation = 58;
        /**  <p>This symbol is the offset where the {@link android.R.attr#rotationX}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_rotationX android:rotationX}</code></td><td></td></tr>
           </table>
           @attr name android:rotationX
        */
        public static final int TwoWayView_android_rotationX = 59;
        /**  <p>This symbol is the offset where the {@link android.R.attr#rotationY}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_rotationY android:rotationY}</code></td><td></td></tr>
           </table>
           @attr name android:rotationY
        */
        public static final int TwoWayView_android_rotationY = 60;
        /**  This symbol is the offset where the {@link android.R.attr#saveEnabled}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:saveEnabled
        */
        public static final int TwoWayView_android_saveEnabled = 32;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scaleX}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scaleX android:scaleX}</code></td><td></td></tr>
           </table>
           @attr name android:scaleX
        */
        public static final int TwoWayView_android_scaleX = 56;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scaleY}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scaleY android:scaleY}</code></td><td></td></tr>
           </table>
           @attr name android:scaleY
        */
        public static final int TwoWayView_android_scaleY = 57;
        /**  This symbol is the offset where the {@link android.R.attr#scrollX}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:scrollX
        */
        public static final int TwoWayView_android_scrollX = 11;
        /**  This symbol is the offset where the {@link android.R.attr#scrollY}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:scrollY
        */
        public static final int TwoWayView_android_scrollY = 12;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarAlwaysDrawHorizontalTrack}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarAlwaysDrawHorizontalTrack android:scrollbarAlwaysDrawHorizontalTrack}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarAlwaysDrawHorizontalTrack
        */
        public static final int TwoWayView_android_scrollbarAlwaysDrawHorizontalTrack = 5;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarAlwaysDrawVerticalTrack}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarAlwaysDrawVerticalTrack android:scrollbarAlwaysDrawVerticalTrack}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarAlwaysDrawVerticalTrack
        */
        public static final int TwoWayView_android_scrollbarAlwaysDrawVerticalTrack = 6;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarDefaultDelayBeforeFade}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarDefaultDelayBeforeFade android:scrollbarDefaultDelayBeforeFade}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarDefaultDelayBeforeFade
        */
        public static final int TwoWayView_android_scrollbarDefaultDelayBeforeFade = 47;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarFadeDuration}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarFadeDuration android:scrollbarFadeDuration}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarFadeDuration
        */
        public static final int TwoWayView_android_scrollbarFadeDuration = 46;
        /**  This symbol is the offset where the {@link android.R.attr#scrollbarSize}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:scrollbarSize
        */
        public static final int TwoWayView_android_scrollbarSize = 0;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarStyle}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarStyle android:scrollbarStyle}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarStyle
        */
        public static final int TwoWayView_android_scrollbarStyle = 7;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarThumbHorizontal}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarThumbHorizontal android:scrollbarThumbHorizontal}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarThumbHorizontal
        */
        public static final int TwoWayView_android_scrollbarThumbHorizontal = 1;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarThumbVertical}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarThumbVertical android:scrollbarThumbVertical}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarThumbVertical
        */
        public static final int TwoWayView_android_scrollbarThumbVertical = 2;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarTrackHorizontal}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarTrackHorizontal android:scrollbarTrackHorizontal}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarTrackHorizontal
        */
        public static final int TwoWayView_android_scrollbarTrackHorizontal = 3;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbarTrackVertical}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbarTrackVertical android:scrollbarTrackVertical}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbarTrackVertical
        */
        public static final int TwoWayView_android_scrollbarTrackVertical = 4;
        /**  <p>This symbol is the offset where the {@link android.R.attr#scrollbars}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_scrollbars android:scrollbars}</code></td><td></td></tr>
           </table>
           @attr name android:scrollbars
        */
        public static final int TwoWayView_android_scrollbars = 23;
        /**  <p>This symbol is the offset where the {@link android.R.attr#soundEffectsEnabled}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_soundEffectsEnabled android:soundEffectsEnabled}</code></td><td></td></tr>
           </table>
           @attr name android:soundEffectsEnabled
        */
        public static final int TwoWayView_android_soundEffectsEnabled = 40;
        /**  This symbol is the offset where the {@link android.R.attr#tag}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:tag
        */
        public static final int TwoWayView_android_tag = 10;
        /**  <p>This symbol is the offset where the {@link android.R.attr#textAlignment}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_textAlignment android:textAlignment}</code></td><td></td></tr>
           </table>
           @attr name android:textAlignment
        */
        public static final int TwoWayView_android_textAlignment = 66;
        /**  <p>This symbol is the offset where the {@link android.R.attr#textDirection}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_textDirection android:textDirection}</code></td><td></td></tr>
           </table>
           @attr name android:textDirection
        */
        public static final int TwoWayView_android_textDirection = 65;
        /**  <p>This symbol is the offset where the {@link android.R.attr#transformPivotX}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_transformPivotX android:transformPivotX}</code></td><td></td></tr>
           </table>
           @attr name android:transformPivotX
        */
        public static final int TwoWayView_android_transformPivotX = 52;
        /**  <p>This symbol is the offset where the {@link android.R.attr#transformPivotY}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_transformPivotY android:transformPivotY}</code></td><td></td></tr>
           </table>
           @attr name android:transformPivotY
        */
        public static final int TwoWayView_android_transformPivotY = 53;
        /**  <p>This symbol is the offset where the {@link android.R.attr#translationX}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_translationX android:translationX}</code></td><td></td></tr>
           </table>
           @attr name android:translationX
        */
        public static final int TwoWayView_android_translationX = 54;
        /**  <p>This symbol is the offset where the {@link android.R.attr#translationY}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_translationY android:translationY}</code></td><td></td></tr>
           </table>
           @attr name android:translationY
        */
        public static final int TwoWayView_android_translationY = 55;
        /**  This symbol is the offset where the {@link android.R.attr#verticalScrollbarPosition}
          attribute's value can be found in the {@link #TwoWayView} array.
          @attr name android:verticalScrollbarPosition
        */
        public static final int TwoWayView_android_verticalScrollbarPosition = 61;
        /**  <p>This symbol is the offset where the {@link android.R.attr#visibility}
          attribute's value can be found in the {@link #TwoWayView} array.


          <p>From the TwoWayView Attributes table:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TwoWayView_android_visibility android:visibility}</code></td><td></td></tr>
           </table>
           @attr name android:visibility
        */
        public static final int TwoWayView_android_visibility = 21;
        public static final int[] WalletFragmentOptions = { 0x7f010027, 0x7f010028, 0x7f010029,
        0x7f01002a };
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int[] WalletFragmentStyle = { 0x7f01002b, 0x7f01002c, 0x7f01002d,
        0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
        0x7f010035 };
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
        public static final int[] com_facebook_friend_picker_fragment = { 0x7f01003d
        };
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_login_view = { 0x7f010042, 0x7f010043, 0x7f010044,
        0x7f010045 };
        public static final int com_facebook_login_view_confirm_logout = 0;
        public static final int com_facebook_login_view_fetch_user_info = 1;
        public static final int com_facebook_login_view_login_text = 2;
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = { 0x7f010036, 0x7f010037, 0x7f010038,
        0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c };
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int com_facebook_picker_fragment_title_text = 3;
        public static final int[] com_facebook_place_picker_fragment = { 0x7f01003e, 0x7f01003f, 0x7f010040,
        0x7f010041 };
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view = { 0x7f010046, 0x7f010047
        };
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        public static final int[] com_playhaven_android_view_Badge = { 0x7f010000, 0x7f010002
        };
        public static final int com_playhaven_android_view_Badge_badgeTextColor = 1;
        public static final int com_playhaven_android_view_Badge_placementTag = 0;
        public static final int[] com_playhaven_android_view_PlayHavenView = { 0x7f010000, 0x7f010001
        };
        public static final int com_playhaven_android_view_PlayHavenView_cuDisplayOptions = 1;
        public static final int com_playhaven_android_view_PlayHavenView_placementTag = 0;
    };
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int button_normal_btn_default_disabled_focused_holo_light = 0x7f020001;
        public static final int button_normal_btn_default_disabled_holo_light = 0x7f020002;
        public static final int button_normal_btn_default_focused_holo_light = 0x7f020003;
        public static final int button_normal_btn_default_holo_light = 0x7f020004;
        public static final int button_normal_btn_default_normal_holo_light = 0x7f020005;
        public static final int button_normal_btn_default_pressed_holo_light = 0x7f020006;
        public static final int com_facebook_button_blue = 0x7f020007;
        public static final int com_facebook_button_blue_focused = 0x7f020008;
        public static final int com_facebook_button_blue_normal = 0x7f020009;
        public static final int com_facebook_button_blue_pressed = 0x7f02000a;
        public static final int com_facebook_button_check = 0x7f02000b;
        public static final int com_facebook_button_check_off = 0x7f02000c;
        public static final int com_facebook_button_check_on = 0x7f02000d;
        public static final int com_facebook_button_grey_focused = 0x7f02000e;
        public static final int com_facebook_button_grey_normal = 0x7f02000f;
        public static final int com_facebook_button_grey_pressed = 0x7f020010;
        public static final int com_facebook_close = 0x7f020011;
        public static final int com_facebook_inverse_icon = 0x7f020012;
        public static final int com_facebook_list_divider = 0x7f020013;
        public static final int com_facebook_list_section_header_background = 0x7f020014;
        public static final int com_facebook_loginbutton_silver = 0x7f020015;
        public static final int com_facebook_logo = 0x7f020016;
        public static final int com_facebook_picker_default_separator_color = 0x7f020057;
        public static final int com_facebook_picker_item_background = 0x7f020017;
        public static final int com_facebook_picker_list_focused = 0x7f020018;
        public static final int com_facebook_picker_list_longpressed = 0x7f020019;
        public static final int com_facebook_picker_list_pressed = 0x7f02001a;
        public static final int com_facebook_picker_list_selector = 0x7f02001b;
        public static final int com_facebook_picker_list_selector_background_transition = 0x7f02001c;
        public static final int com_facebook_picker_list_selector_disabled = 0x7f02001d;
        public static final int com_facebook_picker_magnifier = 0x7f02001e;
        public static final int com_facebook_picker_top_button = 0x7f02001f;
        public static final int com_facebook_place_default_icon = 0x7f020020;
        public static final int com_facebook_profile_default_icon = 0x7f020021;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020022;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020023;
        public static final int com_facebook_tooltip_black_background = 0x7f020024;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f020025;
        public static final int com_facebook_tooltip_black_topnub = 0x7f020026;
        public static final int com_facebook_tooltip_black_xout = 0x7f020027;
        public static final int com_facebook_tooltip_blue_background = 0x7f020028;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020029;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f02002a;
        public static final int com_facebook_tooltip_blue_xout = 0x7f02002b;
        public static final int com_facebook_top_background = 0x7f02002c;
        public static final int com_facebook_top_button = 0x7f02002d;
        public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f02002e;
        public static final int common_full_open_on_phone = 0x7f02002f;
        public static final int common_ic_googleplayservices = 0x7f020030;
        public static final int common_signin_btn_icon_dark = 0x7f020031;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020032;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020033;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020034;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020035;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020036;
        public static final int common_signin_btn_icon_focus_light = 0x7f020037;
        public static final int common_signin_btn_icon_light = 0x7f020038;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020039;
        public static final int common_signin_btn_icon_normal_light = 0x7f02003a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02003b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02003c;
        public static final int common_signin_btn_text_dark = 0x7f02003d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02003e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02003f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020040;
        public static final int common_signin_btn_text_disabled_light = 0x7f020041;
        public static final int common_signin_btn_text_focus_dark = 0x7f020042;
        public static final int common_signin_btn_text_focus_light = 0x7f020043;
        public static final int common_signin_btn_text_light = 0x7f020044;
        public static final int common_signin_btn_text_normal_dark = 0x7f020045;
        public static final int common_signin_btn_text_normal_light = 0x7f020046;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020047;
        public static final int common_signin_btn_text_pressed_light = 0x7f020048;
        public static final int ic_launcher = 0x7f020049;
        public static final int ic_notification_zaltator = 0x7f02004a;
        public static final int ic_plusone_medium_off_client = 0x7f02004b;
        public static final int ic_plusone_small_off_client = 0x7f02004c;
        public static final int ic_plusone_standard_off_client = 0x7f02004d;
        public static final int ic_plusone_tall_off_client = 0x7f02004e;
        public static final int playhaven = 0x7f02004f;
        public static final int playhaven_badge = 0x7f020050;
        public static final int playhaven_overlay = 0x7f020051;
        public static final int powered_by_google_dark = 0x7f020052;
        public static final int powered_by_google_light = 0x7f020053;
        public static final int sdl_background_dark = 0x7f020054;
        public static final int sdl_background_light = 0x7f020055;
        public static final int zaltator_icon = 0x7f020056;
    }
    public static final class id {
        public static final int animation = 0x7f060003;
        public static final int auto = 0x7f060000;
        public static final int book_now = 0x7f060016;
        public static final int buyButton = 0x7f060010;
        public static final int buy_now = 0x7f060015;
        public static final int buy_with_google = 0x7f060014;
        public static final int classic = 0x7f060017;
        public static final int com_facebook_body_frame = 0x7f06002e;
        public static final int com_facebook_button_xout = 0x7f060030;
        public static final int com_facebook_login_activity_progress_bar = 0x7f06001e;
        public static final int com_facebook_picker_activity_circle = 0x7f06001d;
        public static final int com_facebook_picker_checkbox = 0x7f060020;
        public static final int com_facebook_picker_checkbox_stub = 0x7f060024;
        public static final int com_facebook_picker_divider = 0x7f060028;
        public static final int com_facebook_picker_done_button = 0x7f060027;
        public static final int com_facebook_picker_image = 0x7f060021;
        public static final int com_facebook_picker_list_section_header = 0x7f060025;
        public static final int com_facebook_picker_list_view = 0x7f06001c;
        public static final int com_facebook_picker_profile_pic_stub = 0x7f060022;
        public static final int com_facebook_picker_row_activity_circle = 0x7f06001f;
        public static final int com_facebook_picker_search_text = 0x7f06002d;
        public static final int com_facebook_picker_title = 0x7f060023;
        public static final int com_facebook_picker_title_bar = 0x7f06002a;
        public static final int com_facebook_picker_title_bar_stub = 0x7f060029;
        public static final int com_facebook_picker_top_bar = 0x7f060026;
        public static final int com_facebook_search_bar_view = 0x7f06002c;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f060032;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f060031;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f06002f;
        public static final int com_facebook_usersettingsfragment_login_button = 0x7f060035;
        public static final int com_facebook_usersettingsfragment_logo_image = 0x7f060033;
        public static final int com_facebook_usersettingsfragment_profile_name = 0x7f060034;
        public static final int com_playhaven_android_view_Exit = 0x7f060047;
        public static final int com_playhaven_android_view_Exit_button = 0x7f060048;
        public static final int com_playhaven_android_view_LoadingAnimation = 0x7f060049;
        public static final int com_playhaven_android_view_Overlay = 0x7f06004a;
        public static final int dialog_button_panel = 0x7f060038;
        public static final int dialog_button_separator = 0x7f060039;
        public static final int dialog_horizontal_separator = 0x7f060037;
        public static final int grayscale = 0x7f060018;
        public static final int holo_dark = 0x7f06000b;
        public static final int holo_light = 0x7f06000c;
        public static final int hybrid = 0x7f06000a;
        public static final int large = 0x7f06001b;
        public static final int match_parent = 0x7f060012;
        public static final int monochrome = 0x7f060019;
        public static final int none = 0x7f060001;
        public static final int normal = 0x7f060007;
        public static final int overlay = 0x7f060002;
        public static final int picker_subtitle = 0x7f06002b;
        public static final int playhaven_activity_view = 0x7f060045;
        public static final int playhaven_dialog_view = 0x7f060046;
        public static final int production = 0x7f06000d;
        public static final int sandbox = 0x7f06000e;
        public static final int satellite = 0x7f060008;
        public static final int sdl__button_panel = 0x7f060036;
        public static final int sdl__progress = 0x7f060041;
        public static final int sdl__progressPanel = 0x7f060040;
        public static final int selectionDetails = 0x7f060011;
        public static final int small = 0x7f06001a;
        public static final int strict_sandbox = 0x7f06000f;
        public static final int terrain = 0x7f060009;
        public static final int wrap_content = 0x7f060013;
        /**  Buttons in the dialog 
         */
        public static final int sdl__positive_button = 0x7f060004;
        public static final int sdl__negative_button = 0x7f060006;
        public static final int sdl__neutral_button = 0x7f060005;
        /**  Title 
         */
        public static final int sdl__title = 0x7f060042;
        public static final int sdl__titleDivider = 0x7f060043;
        /**  The content area of the dialog 
         */
        public static final int sdl__content = 0x7f060044;
        public static final int sdl__contentPanel = 0x7f06003e;
        public static final int sdl__message = 0x7f06003f;
        public static final int sdl__datepicker = 0x7f06003c;
        public static final int sdl__listview = 0x7f06003d;
        public static final int sdl__customPanel = 0x7f06003a;
        public static final int sdl__custom = 0x7f06003b;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f0b0000;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f0c0000;
        public static final int ga_reportUncaughtExceptions = 0x7f0c0001;
        public static final int zaltator_logging = 0x7f0c0002;
    }
    public static final class raw {
        public static final int zaltator_infra = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f070076;
        public static final int ga_trackingId = 0x7f070057;
        public static final int app_id = 0x7f070058;
        public static final int client_id = 0x7f070078;
        public static final int auth_client_using_bad_version_title = 0x7f07001a;
        public static final int project_number = 0x7f070077;
        public static final int achievement_scrooge_mcduck = 0x7f070067;
        public static final int achievement_impatient = 0x7f07006d;
        public static final int com_facebook_loginview_cancel_action = 0x7f070043;
        public static final int achievement_veteran = 0x7f07005e;
        public static final int common_android_wear_notification_needs_update_text = 0x7f070023;
        public static final int common_google_play_services_enable_button = 0x7f07002c;
        public static final int common_google_play_services_network_error_title = 0x7f070031;
        public static final int accept = 0x7f070016;
        public static final int achievement_shark = 0x7f070060;
        public static final int achievement_fan = 0x7f070069;
        public static final int wallet_buy_button_place_holder = 0x7f07003c;
        public static final int achievement_highlander = 0x7f07006e;
        public static final int com_facebook_requesterror_reconnect = 0x7f070054;
        public static final int com_facebook_tooltip_default = 0x7f070056;
        public static final int achievement_prime = 0x7f07005a;
        public static final int achievement_cheer_up = 0x7f070068;
        public static final int common_google_play_services_enable_text = 0x7f07002b;
        public static final int auth_client_requested_by_msg = 0x7f07001f;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070025;
        public static final int com_facebook_internet_permission_error_title = 0x7f07004f;
        public static final int com_facebook_internet_permission_error_message = 0x7f070050;
        public static final int achievement_bored = 0x7f07005c;
        public static final int achievement_eagle = 0x7f07005f;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f07003d;
        public static final int common_signin_button_text = 0x7f070039;
        public static final int common_signin_button_text_long = 0x7f07003a;
        public static final int common_android_wear_update_text = 0x7f070030;
        public static final int com_facebook_picker_done_button_text = 0x7f07004b;
        public static final int com_facebook_loginview_log_in_button = 0x7f07003f;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07004a;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f070049;
        public static final int create_calendar_message = 0x7f070019;
        public static final int com_facebook_requesterror_permissions = 0x7f070055;
        public static final int com_facebook_choose_friends = 0x7f07004c;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070041;
        public static final int common_google_play_services_enable_title = 0x7f07002a;
        public static final int achievement_helicalypse_now = 0x7f07006f;
        public static final int store_picture_title = 0x7f070014;
        public static final int achievement_humble = 0x7f07005b;
        public static final int achievement_antbear = 0x7f070061;
        public static final int auth_client_play_services_err_notification_msg = 0x7f07001e;
        public static final int com_facebook_loginview_log_out_button = 0x7f07003e;
        public static final int common_google_play_services_install_text_phone = 0x7f070027;
        public static final int achievement_armorer = 0x7f070064;
        public static final int achievement_brothers_in_arms = 0x7f070065;
        public static final int achievement_captain = 0x7f07006c;
        public static final int achievement_collector = 0x7f070063;
        public static final int achievement_first_blood = 0x7f07005d;
        public static final int achievement_heli_norris = 0x7f070071;
        public static final int achievement_helinator = 0x7f070070;
        public static final int achievement_one_million_club = 0x7f07006a;
        public static final int achievement_rambo = 0x7f070074;
        public static final int achievement_rush_heli = 0x7f070073;
        public static final int achievement_train_driver = 0x7f07006b;
        public static final int achievement_tropic_copter = 0x7f070072;
        public static final int achievement_trucker = 0x7f070062;
        public static final int achievement_warbler = 0x7f070066;
        public static final int auth_client_needs_enabling_title = 0x7f07001b;
        public static final int auth_client_needs_installation_title = 0x7f07001c;
        public static final int auth_client_needs_update_title = 0x7f07001d;
        public static final int com_facebook_loading = 0x7f07004e;
        public static final int com_facebook_loginview_log_out_action = 0x7f070042;
        public static final int com_facebook_loginview_logged_in_as = 0x7f070040;
        public static final int com_facebook_logo_content_description = 0x7f070044;
        public static final int com_facebook_nearby = 0x7f07004d;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f070048;
        public static final int com_facebook_requesterror_password_changed = 0x7f070053;
        public static final int com_facebook_requesterror_relogin = 0x7f070052;
        public static final int com_facebook_requesterror_web_login = 0x7f070051;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070045;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070046;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070047;
        public static final int common_android_wear_update_title = 0x7f07002e;
        public static final int common_google_play_services_install_button = 0x7f070029;
        public static final int common_google_play_services_install_text_tablet = 0x7f070028;
        public static final int common_google_play_services_install_title = 0x7f070026;
        public static final int common_google_play_services_invalid_account_text = 0x7f070034;
        public static final int common_google_play_services_invalid_account_title = 0x7f070033;
        public static final int common_google_play_services_needs_enabling_title = 0x7f070024;
        public static final int common_google_play_services_network_error_text = 0x7f070032;
        public static final int common_google_play_services_notification_needs_installation_title = 0x7f070021;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f070022;
        public static final int common_google_play_services_notification_ticker = 0x7f070020;
        public static final int common_google_play_services_unknown_issue = 0x7f070035;
        public static final int common_google_play_services_unsupported_text = 0x7f070037;
        public static final int common_google_play_services_unsupported_title = 0x7f070036;
        public static final int common_google_play_services_update_button = 0x7f070038;
        public static final int common_google_play_services_update_text = 0x7f07002f;
        public static final int common_google_play_services_update_title = 0x7f07002d;
        public static final int common_open_on_phone = 0x7f07003b;
        public static final int create_calendar_title = 0x7f070018;
        public static final int decline = 0x7f070017;
        public static final int dialog_close = 0x7f070013;
        public static final int error_account_auth = 0x7f07000d;
        public static final int error_accounts = 0x7f07000c;
        public static final int error_close = 0x7f07000f;
        public static final int error_generic = 0x7f07000e;
        public static final int error_googleplay = 0x7f07000b;
        public static final int initializing_msg = 0x7f070012;
        public static final int initializing_title = 0x7f070011;
        public static final int leaderboard_easy = 0x7f070059;
        public static final int leaderboard_world_wide_top_scores = 0x7f070075;
        public static final int methods_google = 0x7f07000a;
        public static final int methods_header = 0x7f070008;
        public static final int methods_zaltator = 0x7f070009;
        public static final int playhaven_public_api_server = 0x7f070000;
        public static final int playhaven_request_content = 0x7f070003;
        public static final int playhaven_request_event = 0x7f070007;
        public static final int playhaven_request_iap_tracking = 0x7f070005;
        public static final int playhaven_request_open_v3 = 0x7f070001;
        public static final int playhaven_request_open_v4 = 0x7f070002;
        public static final int playhaven_request_push = 0x7f070006;
        public static final int playhaven_request_subcontent = 0x7f070004;
        public static final int store_picture_message = 0x7f070015;
        public static final int unavailable_title = 0x7f070010;
    }
    public static final class layout {
        public static final int activity_screen = 0x7f030000;
        public static final int com_facebook_friendpickerfragment = 0x7f030001;
        public static final int com_facebook_login_activity_layout = 0x7f030002;
        public static final int com_facebook_picker_activity_circle_row = 0x7f030003;
        public static final int com_facebook_picker_checkbox = 0x7f030004;
        public static final int com_facebook_picker_image = 0x7f030005;
        public static final int com_facebook_picker_list_row = 0x7f030006;
        public static final int com_facebook_picker_list_section_header = 0x7f030007;
        public static final int com_facebook_picker_search_box = 0x7f030008;
        public static final int com_facebook_picker_title_bar = 0x7f030009;
        public static final int com_facebook_picker_title_bar_stub = 0x7f03000a;
        public static final int com_facebook_placepickerfragment = 0x7f03000b;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f03000c;
        public static final int com_facebook_search_bar_layout = 0x7f03000d;
        public static final int com_facebook_tooltip_bubble = 0x7f03000e;
        public static final int com_facebook_usersettingsfragment = 0x7f03000f;
        public static final int dialog_part_button = 0x7f030010;
        public static final int dialog_part_button_panel = 0x7f030011;
        public static final int dialog_part_button_separator = 0x7f030012;
        public static final int dialog_part_custom = 0x7f030013;
        public static final int dialog_part_datepicker = 0x7f030014;
        public static final int dialog_part_list = 0x7f030015;
        public static final int dialog_part_message = 0x7f030016;
        public static final int dialog_part_progress = 0x7f030017;
        public static final int dialog_part_title = 0x7f030018;
        public static final int playhaven_activity = 0x7f030019;
        public static final int playhaven_dialog = 0x7f03001a;
        public static final int playhaven_exit = 0x7f03001b;
        public static final int playhaven_loadinganim = 0x7f03001c;
        public static final int playhaven_overlay = 0x7f03001d;
    }
    public static final class color {
        public static final int sdl_button_normal_light = 0x7f090004;
        public static final int sdl_button_pressed_light = 0x7f090005;
        public static final int sdl_button_focused_light = 0x7f090006;
        public static final int sdl_button_text_light = 0x7f090003;
        public static final int sdl_title_text_light = 0x7f090001;
        public static final int sdl_message_text_light = 0x7f090000;
        public static final int sdl_title_separator_light = 0x7f090002;
        public static final int sdl_button_separator_light = 0x7f090007;
        public static final int common_signin_btn_text_dark = 0x7f09002a;
        public static final int common_action_bar_splitter = 0x7f090015;
        public static final int wallet_link_text_light = 0x7f090022;
        public static final int com_facebook_loginview_text_color = 0x7f090029;
        public static final int com_facebook_picker_search_bar_background = 0x7f090023;
        public static final int com_facebook_picker_search_bar_text = 0x7f090024;
        public static final int common_signin_btn_light_text_disabled = 0x7f090012;
        public static final int common_signin_btn_light_text_focused = 0x7f090013;
        public static final int common_signin_btn_light_text_pressed = 0x7f090011;
        public static final int common_signin_btn_light_text_default = 0x7f090010;
        public static final int common_signin_btn_dark_text_disabled = 0x7f09000e;
        public static final int common_signin_btn_dark_text_focused = 0x7f09000f;
        public static final int common_signin_btn_dark_text_pressed = 0x7f09000d;
        public static final int common_signin_btn_dark_text_default = 0x7f09000c;
        public static final int com_facebook_blue = 0x7f090025;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f090027;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f090026;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f090028;
        public static final int common_signin_btn_default_background = 0x7f090014;
        public static final int common_signin_btn_text_light = 0x7f09002b;
        public static final int sdl_bright_foreground_disabled_holo_dark = 0x7f09000a;
        public static final int sdl_bright_foreground_disabled_holo_light = 0x7f09000b;
        public static final int sdl_bright_foreground_holo_dark = 0x7f090008;
        public static final int sdl_bright_foreground_holo_light = 0x7f090009;
        public static final int sdl_primary_text_holo_light = 0x7f09002c;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f09001b;
        public static final int wallet_bright_foreground_holo_dark = 0x7f090016;
        public static final int wallet_bright_foreground_holo_light = 0x7f09001c;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f090018;
        public static final int wallet_dim_foreground_holo_dark = 0x7f090017;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09001a;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f090019;
        public static final int wallet_highlighted_text_holo_dark = 0x7f090020;
        public static final int wallet_highlighted_text_holo_light = 0x7f09001f;
        public static final int wallet_hint_foreground_holo_dark = 0x7f09001e;
        public static final int wallet_hint_foreground_holo_light = 0x7f09001d;
        public static final int wallet_holo_blue_light = 0x7f090021;
        public static final int wallet_primary_text_holo_light = 0x7f09002d;
        public static final int wallet_secondary_text_holo_dark = 0x7f09002e;
    }
    public static final class xml {
        public static final int config = 0x7f040000;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_padding_left = 0x7f0a0022;
        public static final int com_facebook_loginview_padding_right = 0x7f0a0023;
        public static final int com_facebook_loginview_padding_top = 0x7f0a0024;
        public static final int com_facebook_loginview_padding_bottom = 0x7f0a0025;
        public static final int com_facebook_loginview_compound_drawable_padding = 0x7f0a0026;
        public static final int com_facebook_loginview_text_size = 0x7f0a0027;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f0a0020;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f0a0021;
        public static final int com_facebook_picker_divider_width = 0x7f0a001f;
        public static final int grid_1 = 0x7f0a0000;
        public static final int grid_2 = 0x7f0a0001;
        public static final int grid_3 = 0x7f0a0002;
        public static final int grid_4 = 0x7f0a0003;
        public static final int grid_5 = 0x7f0a0004;
        public static final int grid_6 = 0x7f0a0005;
        public static final int grid_7 = 0x7f0a0006;
        public static final int grid_8 = 0x7f0a0007;
        public static final int grid_9 = 0x7f0a0008;
        public static final int grid_10 = 0x7f0a0009;
        public static final int grid_11 = 0x7f0a000a;
        public static final int grid_12 = 0x7f0a000b;
        public static final int grid_13 = 0x7f0a000c;
        public static final int grid_14 = 0x7f0a000d;
        public static final int grid_15 = 0x7f0a000e;
        public static final int grid_16 = 0x7f0a000f;
        public static final int grid_17 = 0x7f0a0010;
        public static final int grid_18 = 0x7f0a0011;
        public static final int grid_20 = 0x7f0a0012;
        public static final int grid_26 = 0x7f0a0013;
        public static final int grid_27 = 0x7f0a0014;
        public static final int grid_28 = 0x7f0a0015;
        public static final int grid_43 = 0x7f0a0016;
        public static final int grid_44 = 0x7f0a0017;
        public static final int grid_45 = 0x7f0a0018;
        public static final int grid_46 = 0x7f0a0019;
        public static final int grid_55 = 0x7f0a001a;
        public static final int grid_57 = 0x7f0a001b;
        public static final int grid_58 = 0x7f0a001c;
        public static final int grid_90 = 0x7f0a001d;
        public static final int com_facebook_picker_place_image_size = 0x7f0a001e;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0a0028;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0a0029;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0a002a;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f0a002b;
    }
    public static final class style {
        public static final int SDL_Dialog = 0x7f080003;
        public static final int SDL_Group = 0x7f080005;
        public static final int SDL_Group_Content = 0x7f080007;
        public static final int SDL_Group_Horizontal = 0x7f080008;
        public static final int SDL_Group_Horizontal_ButtonPanel = 0x7f080009;
        public static final int SDL_Group_ButtonPanel = 0x7f080006;
        public static final int SDL_Button = 0x7f08000e;
        public static final int SDL_ButtonSeparator = 0x7f08000c;
        public static final int SDL_TextView = 0x7f080011;
        public static final int SDL_TextView_Message = 0x7f080012;
        public static final int SDL_TextView_Title = 0x7f080013;
        public static final int SDL_Progress = 0x7f080014;
        public static final int SDL = 0x7f080002;
        public static final int ZaltatorActivity = 0x7f080015;
        public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f080019;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f080018;
        /**  Wallet fragment default styles 
         */
        public static final int WalletFragmentDefaultStyle = 0x7f08001a;
        public static final int com_facebook_loginview_silver_style = 0x7f08001c;
        public static final int DialogStyleLight = 0x7f080004;
        public static final int SDL_DatePicker = 0x7f08000f;
        public static final int SDL_Group_Wrap = 0x7f08000a;
        public static final int SDL_HorizontalSeparator = 0x7f08000b;
        public static final int SDL_ListView = 0x7f080010;
        public static final int SDL_TitleSeparator = 0x7f08000d;
        public static final int Theme_Holo_Light = 0x7f08001f;
        public static final int Theme_IAPTheme = 0x7f080016;
        public static final int Theme_transparent = 0x7f08001e;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f080017;
        public static final int com_facebook_loginview_default_style = 0x7f08001b;
        public static final int com_playhaven_android_view_LoadingAnimation_indicator = 0x7f080001;
        public static final int com_playhaven_android_view_LoadingAnimation_layout = 0x7f080000;
        public static final int tooltip_bubble_text = 0x7f08001d;
    }
}
