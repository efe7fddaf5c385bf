package unnamed;

/**
 * Holds only int constants and no methods. It is final, so it cannot be subclassed to add or
 * shadow names. Every field is static final with a constant initializer, so javac copies the value
 * into each class that reads it. That also lets these names appear in annotation arguments and
 * switch case labels. A changed value therefore reaches only code recompiled against the new
 * class; already-compiled callers keep the old number.
 */
public final class R2 {
  /**
   * The lowercase nested class name follows the resource-type naming of Android's R classes, so
   * references read R2.styleable.Name. Names are sorted by plain character order, not by value,
   * and no two fields here share a value. Each name prefix owns one block of values that no other
   * prefix's values fall inside. From ConstraintSet onward the blocks climb in the same order as
   * the prefixes: ConstraintSet is 0x2C61 to 0x2C62, then CoordinatorLayout starts at 0x2C63.
   */
  public static final class styleable {
    /**
     * ConstraintSet sorts ahead of Constraint_ because 'S' (0x53) comes before '_' (0x5F), yet its
     * values sit far above the Constraint block. Its transitionEasing, 0x2C61, is a different
     * number from Constraint_transitionEasing, 0x2B01, so the two names are not interchangeable
     * even though the attribute part matches.
     */
    public static final int ConstraintSet_transitionEasing = 0x00002C61;
    public static final int ConstraintSet_transitionPathRotate = 0x00002C62;
    /**
     * The Constraint block covers 0x2A88 through 0x2B03: 124 values for the 124 Constraint_ names.
     * The 27 android_ entries take the lowest values, 0x2A88 to 0x2AA2, in an order that is not
     * alphabetical: orientation is 0x2A88, id 0x2A89 and elevation 0x2AA2.
     */
    public static final int Constraint_android_alpha = 0x00002A95;
    public static final int Constraint_android_elevation = 0x00002AA2;
    public static final int Constraint_android_id = 0x00002A89;
    public static final int Constraint_android_layout_height = 0x00002A8C;
    public static final int Constraint_android_layout_marginBottom = 0x00002A90;
    public static final int Constraint_android_layout_marginEnd = 0x00002AA0;
    public static final int Constraint_android_layout_marginLeft = 0x00002A8D;
    public static final int Constraint_android_layout_marginRight = 0x00002A8F;
    public static final int Constraint_android_layout_marginStart = 0x00002A9F;
    public static final int Constraint_android_layout_marginTop = 0x00002A8E;
    public static final int Constraint_android_layout_width = 0x00002A8B;
    public static final int Constraint_android_maxHeight = 0x00002A92;
    public static final int Constraint_android_maxWidth = 0x00002A91;
    public static final int Constraint_android_minHeight = 0x00002A94;
    public static final int Constraint_android_minWidth = 0x00002A93;
    public static final int Constraint_android_orientation = 0x00002A88;
    public static final int Constraint_android_rotation = 0x00002A9C;
    public static final int Constraint_android_rotationX = 0x00002A9D;
    public static final int Constraint_android_rotationY = 0x00002A9E;
    public static final int Constraint_android_scaleX = 0x00002A9A;
    public static final int Constraint_android_scaleY = 0x00002A9B;
    public static final int Constraint_android_transformPivotX = 0x00002A96;
    public static final int Constraint_android_transformPivotY = 0x00002A97;
    public static final int Constraint_android_translationX = 0x00002A98;
    public static final int Constraint_android_translationY = 0x00002A99;
    public static final int Constraint_android_translationZ = 0x00002AA1;
    public static final int Constraint_android_visibility = 0x00002A8A;
    /**
     * From here to the end of the Constraint block, each listed name is exactly one above the
     * previous. For example, layout_wrapBehaviorInParent is 0x2AF7 and motionProgress is 0x2AF8.
     */
    public static final int Constraint_animateCircleAngleTo = 0x00002AA3;
    public static final int Constraint_animateRelativeTo = 0x00002AA4;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x00002AA5;
    public static final int Constraint_barrierDirection = 0x00002AA6;
    public static final int Constraint_barrierMargin = 0x00002AA7;
    public static final int Constraint_chainUseRtl = 0x00002AA8;
    public static final int Constraint_constraint_referenced_ids = 0x00002AA9;
    public static final int Constraint_constraint_referenced_tags = 0x00002AAA;
    public static final int Constraint_drawPath = 0x00002AAB;
    public static final int Constraint_flow_firstHorizontalBias = 0x00002AAC;
    public static final int Constraint_flow_firstHorizontalStyle = 0x00002AAD;
    public static final int Constraint_flow_firstVerticalBias = 0x00002AAE;
    public static final int Constraint_flow_firstVerticalStyle = 0x00002AAF;
    public static final int Constraint_flow_horizontalAlign = 0x00002AB0;
    public static final int Constraint_flow_horizontalBias = 0x00002AB1;
    public static final int Constraint_flow_horizontalGap = 0x00002AB2;
    public static final int Constraint_flow_horizontalStyle = 0x00002AB3;
    public static final int Constraint_flow_lastHorizontalBias = 0x00002AB4;
    public static final int Constraint_flow_lastHorizontalStyle = 0x00002AB5;
    public static final int Constraint_flow_lastVerticalBias = 0x00002AB6;
    public static final int Constraint_flow_lastVerticalStyle = 0x00002AB7;
    public static final int Constraint_flow_maxElementsWrap = 0x00002AB8;
    public static final int Constraint_flow_verticalAlign = 0x00002AB9;
    public static final int Constraint_flow_verticalBias = 0x00002ABA;
    public static final int Constraint_flow_verticalGap = 0x00002ABB;
    public static final int Constraint_flow_verticalStyle = 0x00002ABC;
    public static final int Constraint_flow_wrapMode = 0x00002ABD;
    public static final int Constraint_guidelineUseRtl = 0x00002ABE;
    public static final int Constraint_layout_constrainedHeight = 0x00002ABF;
    public static final int Constraint_layout_constrainedWidth = 0x00002AC0;
    public static final int Constraint_layout_constraintBaseline_creator = 0x00002AC1;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00002AC2;
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x00002AC3;
    public static final int Constraint_layout_constraintBaseline_toTopOf = 0x00002AC4;
    public static final int Constraint_layout_constraintBottom_creator = 0x00002AC5;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00002AC6;
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x00002AC7;
    public static final int Constraint_layout_constraintCircle = 0x00002AC8;
    public static final int Constraint_layout_constraintCircleAngle = 0x00002AC9;
    public static final int Constraint_layout_constraintCircleRadius = 0x00002ACA;
    public static final int Constraint_layout_constraintDimensionRatio = 0x00002ACB;
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x00002ACC;
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x00002ACD;
    public static final int Constraint_layout_constraintGuide_begin = 0x00002ACE;
    public static final int Constraint_layout_constraintGuide_end = 0x00002ACF;
    public static final int Constraint_layout_constraintGuide_percent = 0x00002AD0;
    public static final int Constraint_layout_constraintHeight = 0x00002AD1;
    public static final int Constraint_layout_constraintHeight_default = 0x00002AD2;
    public static final int Constraint_layout_constraintHeight_max = 0x00002AD3;
    public static final int Constraint_layout_constraintHeight_min = 0x00002AD4;
    public static final int Constraint_layout_constraintHeight_percent = 0x00002AD5;
    public static final int Constraint_layout_constraintHorizontal_bias = 0x00002AD6;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00002AD7;
    public static final int Constraint_layout_constraintHorizontal_weight = 0x00002AD8;
    public static final int Constraint_layout_constraintLeft_creator = 0x00002AD9;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00002ADA;
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x00002ADB;
    public static final int Constraint_layout_constraintRight_creator = 0x00002ADC;
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x00002ADD;
    public static final int Constraint_layout_constraintRight_toRightOf = 0x00002ADE;
    public static final int Constraint_layout_constraintStart_toEndOf = 0x00002ADF;
    public static final int Constraint_layout_constraintStart_toStartOf = 0x00002AE0;
    public static final int Constraint_layout_constraintTag = 0x00002AE1;
    public static final int Constraint_layout_constraintTop_creator = 0x00002AE2;
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x00002AE3;
    public static final int Constraint_layout_constraintTop_toTopOf = 0x00002AE4;
    public static final int Constraint_layout_constraintVertical_bias = 0x00002AE5;
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x00002AE6;
    public static final int Constraint_layout_constraintVertical_weight = 0x00002AE7;
    public static final int Constraint_layout_constraintWidth = 0x00002AE8;
    public static final int Constraint_layout_constraintWidth_default = 0x00002AE9;
    public static final int Constraint_layout_constraintWidth_max = 0x00002AEA;
    public static final int Constraint_layout_constraintWidth_min = 0x00002AEB;
    public static final int Constraint_layout_constraintWidth_percent = 0x00002AEC;
    public static final int Constraint_layout_editor_absoluteX = 0x00002AED;
    public static final int Constraint_layout_editor_absoluteY = 0x00002AEE;
    public static final int Constraint_layout_goneMarginBaseline = 0x00002AEF;
    public static final int Constraint_layout_goneMarginBottom = 0x00002AF0;
    public static final int Constraint_layout_goneMarginEnd = 0x00002AF1;
    public static final int Constraint_layout_goneMarginLeft = 0x00002AF2;
    public static final int Constraint_layout_goneMarginRight = 0x00002AF3;
    public static final int Constraint_layout_goneMarginStart = 0x00002AF4;
    public static final int Constraint_layout_goneMarginTop = 0x00002AF5;
    public static final int Constraint_layout_marginBaseline = 0x00002AF6;
    public static final int Constraint_layout_wrapBehaviorInParent = 0x00002AF7;
    public static final int Constraint_motionProgress = 0x00002AF8;
    public static final int Constraint_motionStagger = 0x00002AF9;
    public static final int Constraint_pathMotionArc = 0x00002AFA;
    public static final int Constraint_pivotAnchor = 0x00002AFB;
    public static final int Constraint_polarRelativeTo = 0x00002AFC;
    public static final int Constraint_quantizeMotionInterpolator = 0x00002AFD;
    public static final int Constraint_quantizeMotionPhase = 0x00002AFE;
    public static final int Constraint_quantizeMotionSteps = 0x00002AFF;
    public static final int Constraint_transformPivotTarget = 0x00002B00;
    public static final int Constraint_transitionEasing = 0x00002B01;
    public static final int Constraint_transitionPathRotate = 0x00002B02;
    public static final int Constraint_visibilityMode = 0x00002B03;
    /**
     * CoordinatorLayout_Layout_ names are listed before CoordinatorLayout_keylines because
     * uppercase 'L' (0x4C) sorts before lowercase 'k' (0x6B). Their values, 0x2C65 to 0x2C6B,
     * still follow keylines at 0x2C63 and statusBarBackground at 0x2C64.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002C65;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002C66;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002C67;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002C68;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002C69;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002C6A;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002C6B;
    public static final int CoordinatorLayout_keylines = 0x00002C63;
    public static final int CoordinatorLayout_statusBarBackground = 0x00002C64;
    public static final int CustomAttribute_attributeName = 0x00002C6C;
    public static final int CustomAttribute_customBoolean = 0x00002C6D;
    public static final int CustomAttribute_customColorDrawableValue = 0x00002C6E;
    public static final int CustomAttribute_customColorValue = 0x00002C6F;
    public static final int CustomAttribute_customDimension = 0x00002C70;
    public static final int CustomAttribute_customFloatValue = 0x00002C71;
    public static final int CustomAttribute_customIntegerValue = 0x00002C72;
    public static final int CustomAttribute_customPixelDimension = 0x00002C73;
    public static final int CustomAttribute_customReference = 0x00002C74;
    public static final int CustomAttribute_customStringValue = 0x00002C75;
    public static final int CustomAttribute_methodName = 0x00002C76;
    public static final int CustomTheme_gifViewStyle = 0x00002C77;
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00002C78;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x00002C79;
    public static final int DrawerArrowToggle_barLength = 0x00002C7A;
    public static final int DrawerArrowToggle_color = 0x00002C7B;
    public static final int DrawerArrowToggle_drawableSize = 0x00002C7C;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x00002C7D;
    public static final int DrawerArrowToggle_spinBars = 0x00002C7E;
    public static final int DrawerArrowToggle_thickness = 0x00002C7F;
    /**
     * elevation appears under DrawerLayout (0x2C80), ExtendedFloatingActionButton (0x2C86) and
     * FloatingActionButton (0x2C91) with three different values. Use the constant whose prefix
     * matches the group being read.
     */
    public static final int DrawerLayout_elevation = 0x00002C80;
    public static final int Emojicon_emojiconSize = 0x00002C81;
    public static final int Emojicon_emojiconTextLength = 0x00002C82;
    public static final int Emojicon_emojiconTextStart = 0x00002C83;
    public static final int Emojicon_emojiconUseSystemDefault = 0x00002C84;
    /**
     * The two Behavior_Layout_ values, 0x2C8B and 0x2C8C, come after the group's own block of
     * 0x2C85 to 0x2C8A even though they are listed first, because 'B' sorts before 'c'.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002C8B;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00002C8C;
    public static final int ExtendedFloatingActionButton_collapsedSize = 0x00002C85;
    public static final int ExtendedFloatingActionButton_elevation = 0x00002C86;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00002C87;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00002C88;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00002C89;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00002C8A;
    /**
     * FloatingActionButton follows the same pattern. Behavior_Layout_behavior_autoHide is listed
     * first but holds the last value, 0x2C9E, after useCompatPadding at 0x2C9D. The group spans
     * 0x2C8D to 0x2C9E: 18 values for 18 names.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002C9E;
    public static final int FloatingActionButton_android_enabled = 0x00002C8D;
    public static final int FloatingActionButton_backgroundTint = 0x00002C8E;
    public static final int FloatingActionButton_backgroundTintMode = 0x00002C8F;
    public static final int FloatingActionButton_borderWidth = 0x00002C90;
    public static final int FloatingActionButton_elevation = 0x00002C91;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x00002C92;
    public static final int FloatingActionButton_fabCustomSize = 0x00002C93;
    public static final int FloatingActionButton_fabSize = 0x00002C94;
    public static final int FloatingActionButton_hideMotionSpec = 0x00002C95;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00002C96;
    public static final int FloatingActionButton_maxImageSize = 0x00002C97;
    public static final int FloatingActionButton_pressedTranslationZ = 0x00002C98;
    public static final int FloatingActionButton_rippleColor = 0x00002C99;
    public static final int FloatingActionButton_shapeAppearance = 0x00002C9A;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 0x00002C9B;
    public static final int FloatingActionButton_showMotionSpec = 0x00002C9C;
    public static final int FloatingActionButton_useCompatPadding = 0x00002C9D;
    /**
     * Layout_android_layout_gravity is listed first because 'L' (0x4C) sorts before 'a' (0x61) and
     * 'i' (0x69), but it holds the highest FlowLayout value, 0x2CA2. The others run from 0x2C9F.
     */
    public static final int FlowLayout_Layout_android_layout_gravity = 0x00002CA2;
    public static final int FlowLayout_android_gravity = 0x00002C9F;
    public static final int FlowLayout_itemSpacing = 0x00002CA0;
    public static final int FlowLayout_lineSpacing = 0x00002CA1;
    /**
     * FontFamilyFont_ is listed ahead of FontFamily_ because 'F' sorts before '_', but its block
     * of 0x2CAA to 0x2CB3 lies above FontFamily's 0x2CA3 to 0x2CA9. Its android_ values are not
     * alphabetical: font 0x2CAA, fontWeight 0x2CAB, fontStyle 0x2CAC, ttcIndex 0x2CAD and
     * fontVariationSettings 0x2CAE.
     */
    public static final int FontFamilyFont_android_font = 0x00002CAA;
    public static final int FontFamilyFont_android_fontStyle = 0x00002CAC;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00002CAE;
    public static final int FontFamilyFont_android_fontWeight = 0x00002CAB;
    public static final int FontFamilyFont_android_ttcIndex = 0x00002CAD;
    /**
     * The unprefixed font, fontStyle, fontVariationSettings, fontWeight and ttcIndex repeat the
     * attribute parts of the android_ entries above but carry their own values. These run
     * alphabetically from 0x2CAF to 0x2CB3.
     */
    public static final int FontFamilyFont_font = 0x00002CAF;
    public static final int FontFamilyFont_fontStyle = 0x00002CB0;
    public static final int FontFamilyFont_fontVariationSettings = 0x00002CB1;
    public static final int FontFamilyFont_fontWeight = 0x00002CB2;
    public static final int FontFamilyFont_ttcIndex = 0x00002CB3;
    public static final int FontFamily_fontProviderAuthority = 0x00002CA3;
    public static final int FontFamily_fontProviderCerts = 0x00002CA4;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00002CA5;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00002CA6;
    public static final int FontFamily_fontProviderPackage = 0x00002CA7;
    public static final int FontFamily_fontProviderQuery = 0x00002CA8;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x00002CA9;
    public static final int ForegroundLinearLayout_android_foreground = 0x00002CB4;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00002CB5;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00002CB6;
    /**
     * FragmentContainerView sorts before Fragment_ ('C' before '_') but takes 0x2CBA to 0x2CBB,
     * after Fragment's 0x2CB7 to 0x2CB9. Inside Fragment the value order is name 0x2CB7, id 0x2CB8
     * and tag 0x2CB9, which is not the listed order.
     */
    public static final int FragmentContainerView_android_name = 0x00002CBA;
    public static final int FragmentContainerView_android_tag = 0x00002CBB;
    public static final int Fragment_android_id = 0x00002CB8;
    public static final int Fragment_android_name = 0x00002CB7;
    public static final int Fragment_android_tag = 0x00002CB9;
    /**
     * The GenericDraweeHierarchy block runs from 0x2CBC to 0x2CD8: 29 values for 29 names, in
     * alphabetical order. roundedCornerRadius (0x2CD4) sorts after roundWithOverlayColor (0x2CD3)
     * because 'W' comes before 'e'.
     */
    public static final int GenericDraweeHierarchy_actualImageScaleType = 0x00002CBC;
    public static final int GenericDraweeHierarchy_backgroundImage = 0x00002CBD;
    public static final int GenericDraweeHierarchy_fadeDuration = 0x00002CBE;
    public static final int GenericDraweeHierarchy_failureImage = 0x00002CBF;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 0x00002CC0;
    public static final int GenericDraweeHierarchy_overlayImage = 0x00002CC1;
    public static final int GenericDraweeHierarchy_placeholderImage = 0x00002CC2;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x00002CC3;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x00002CC4;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x00002CC5;
    public static final int GenericDraweeHierarchy_progressBarImage = 0x00002CC6;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x00002CC7;
    public static final int GenericDraweeHierarchy_retryImage = 0x00002CC8;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 0x00002CC9;
    public static final int GenericDraweeHierarchy_roundAsCircle = 0x00002CCA;
    public static final int GenericDraweeHierarchy_roundBottomEnd = 0x00002CCB;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 0x00002CCC;
    public static final int GenericDraweeHierarchy_roundBottomRight = 0x00002CCD;
    public static final int GenericDraweeHierarchy_roundBottomStart = 0x00002CCE;
    public static final int GenericDraweeHierarchy_roundTopEnd = 0x00002CCF;
    public static final int GenericDraweeHierarchy_roundTopLeft = 0x00002CD0;
    public static final int GenericDraweeHierarchy_roundTopRight = 0x00002CD1;
    public static final int GenericDraweeHierarchy_roundTopStart = 0x00002CD2;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x00002CD3;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x00002CD4;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 0x00002CD5;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x00002CD6;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x00002CD7;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 0x00002CD8;
    public static final int GifView_gif = 0x00002CD9;
    public static final int GifView_paused = 0x00002CDA;
    /**
     * GradientColorItem is listed before GradientColor_ ('I' before '_'), but its values 0x2CE7
     * and 0x2CE8 follow the GradientColor block of 0x2CDB to 0x2CE6.
     */
    public static final int GradientColorItem_android_color = 0x00002CE7;
    public static final int GradientColorItem_android_offset = 0x00002CE8;
    /**
     * Every GradientColor name carries the android_ prefix, and the values do not follow the
     * listing. The order is startColor 0x2CDB, endColor 0x2CDC, type 0x2CDD and centerX 0x2CDE,
     * with endY last at 0x2CE6.
     */
    public static final int GradientColor_android_centerColor = 0x00002CE2;
    public static final int GradientColor_android_centerX = 0x00002CDE;
    public static final int GradientColor_android_centerY = 0x00002CDF;
    public static final int GradientColor_android_endColor = 0x00002CDC;
    public static final int GradientColor_android_endX = 0x00002CE5;
    public static final int GradientColor_android_endY = 0x00002CE6;
    public static final int GradientColor_android_gradientRadius = 0x00002CE0;
    public static final int GradientColor_android_startColor = 0x00002CDB;
    public static final int GradientColor_android_startX = 0x00002CE3;
    public static final int GradientColor_android_startY = 0x00002CE4;
    public static final int GradientColor_android_tileMode = 0x00002CE1;
    public static final int GradientColor_android_type = 0x00002CDD;
    public static final int ImageFilterView_altSrc = 0x00002CE9;
    public static final int ImageFilterView_blendSrc = 0x00002CEA;
    public static final int ImageFilterView_brightness = 0x00002CEB;
    public static final int ImageFilterView_contrast = 0x00002CEC;
    public static final int ImageFilterView_crossfade = 0x00002CED;
    public static final int ImageFilterView_imagePanX = 0x00002CEE;
    public static final int ImageFilterView_imagePanY = 0x00002CEF;
    public static final int ImageFilterView_imageRotate = 0x00002CF0;
    public static final int ImageFilterView_imageZoom = 0x00002CF1;
    public static final int ImageFilterView_overlay = 0x00002CF2;
    public static final int ImageFilterView_round = 0x00002CF3;
    public static final int ImageFilterView_roundPercent = 0x00002CF4;
    public static final int ImageFilterView_saturation = 0x00002CF5;
    public static final int ImageFilterView_warmth = 0x00002CF6;
    /**
     * The attribute parts here start with capitals and are part of the field names as spelled. The
     * eight values from 0x2CF7 to 0x2CFE follow alphabetical order, ColumnCount first and RowGap
     * last.
     */
    public static final int InsertAbleGridView_ColumnCount = 0x00002CF7;
    public static final int InsertAbleGridView_ColumnGap = 0x00002CF8;
    public static final int InsertAbleGridView_InnerPadding = 0x00002CF9;
    public static final int InsertAbleGridView_OutlineColor = 0x00002CFA;
    public static final int InsertAbleGridView_OutlinePadding = 0x00002CFB;
    public static final int InsertAbleGridView_OutlineWidth = 0x00002CFC;
    public static final int InsertAbleGridView_RowCount = 0x00002CFD;
    public static final int InsertAbleGridView_RowGap = 0x00002CFE;
    public static final int Insets_marginLeftSystemWindowInsets = 0x00002CFF;
    public static final int Insets_marginRightSystemWindowInsets = 0x00002D00;
    public static final int Insets_marginTopSystemWindowInsets = 0x00002D01;
    public static final int Insets_paddingBottomSystemWindowInsets = 0x00002D02;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x00002D03;
    public static final int Insets_paddingRightSystemWindowInsets = 0x00002D04;
    public static final int Insets_paddingTopSystemWindowInsets = 0x00002D05;
    /**
     * KeyAttribute android_ values follow a fixed attribute order rather than the alphabet. The
     * order is alpha 0x2D06, transformPivotX and transformPivotY 0x2D07 to 0x2D08, translationX
     * and translationY 0x2D09 to 0x2D0A, scaleX and scaleY 0x2D0B to 0x2D0C, rotation, rotationX
     * and rotationY 0x2D0D to 0x2D0F, translationZ 0x2D10 and elevation 0x2D11. The unprefixed
     * names then ascend from curveFit at 0x2D12 to transitionPathRotate at 0x2D18.
     */
    public static final int KeyAttribute_android_alpha = 0x00002D06;
    public static final int KeyAttribute_android_elevation = 0x00002D11;
    public static final int KeyAttribute_android_rotation = 0x00002D0D;
    public static final int KeyAttribute_android_rotationX = 0x00002D0E;
    public static final int KeyAttribute_android_rotationY = 0x00002D0F;
    public static final int KeyAttribute_android_scaleX = 0x00002D0B;
    public static final int KeyAttribute_android_scaleY = 0x00002D0C;
    public static final int KeyAttribute_android_transformPivotX = 0x00002D07;
    public static final int KeyAttribute_android_transformPivotY = 0x00002D08;
    public static final int KeyAttribute_android_translationX = 0x00002D09;
    public static final int KeyAttribute_android_translationY = 0x00002D0A;
    public static final int KeyAttribute_android_translationZ = 0x00002D10;
    public static final int KeyAttribute_curveFit = 0x00002D12;
    public static final int KeyAttribute_framePosition = 0x00002D13;
    public static final int KeyAttribute_motionProgress = 0x00002D14;
    public static final int KeyAttribute_motionTarget = 0x00002D15;
    public static final int KeyAttribute_transformPivotTarget = 0x00002D16;
    public static final int KeyAttribute_transitionEasing = 0x00002D17;
    public static final int KeyAttribute_transitionPathRotate = 0x00002D18;
    /**
     * KeyCycle spans 0x2D19 to 0x2D2D: 21 values for 21 names. Its android_ order matches
     * KeyAttribute's but without the transformPivot pair, so the same attribute lands at a
     * different offset. For example, elevation is 0x2D11 in KeyAttribute and 0x2D22 here.
     */
    public static final int KeyCycle_android_alpha = 0x00002D19;
    public static final int KeyCycle_android_elevation = 0x00002D22;
    public static final int KeyCycle_android_rotation = 0x00002D1E;
    public static final int KeyCycle_android_rotationX = 0x00002D1F;
    public static final int KeyCycle_android_rotationY = 0x00002D20;
    public static final int KeyCycle_android_scaleX = 0x00002D1C;
    public static final int KeyCycle_android_scaleY = 0x00002D1D;
    public static final int KeyCycle_android_translationX = 0x00002D1A;
    public static final int KeyCycle_android_translationY = 0x00002D1B;
    public static final int KeyCycle_android_translationZ = 0x00002D21;
    public static final int KeyCycle_curveFit = 0x00002D23;
    public static final int KeyCycle_framePosition = 0x00002D24;
    public static final int KeyCycle_motionProgress = 0x00002D25;
    public static final int KeyCycle_motionTarget = 0x00002D26;
    public static final int KeyCycle_transitionEasing = 0x00002D27;
    public static final int KeyCycle_transitionPathRotate = 0x00002D28;
    public static final int KeyCycle_waveOffset = 0x00002D29;
    public static final int KeyCycle_wavePeriod = 0x00002D2A;
    public static final int KeyCycle_wavePhase = 0x00002D2B;
    public static final int KeyCycle_waveShape = 0x00002D2C;
    public static final int KeyCycle_waveVariesBy = 0x00002D2D;
    /**
     * KeyPosition has no android_ entries. Its twelve names map to 0x2D2E through 0x2D39 in
     * alphabetical order.
     */
    public static final int KeyPosition_curveFit = 0x00002D2E;
    public static final int KeyPosition_drawPath = 0x00002D2F;
    public static final int KeyPosition_framePosition = 0x00002D30;
    public static final int KeyPosition_keyPositionType = 0x00002D31;
    public static final int KeyPosition_motionTarget = 0x00002D32;
    public static final int KeyPosition_pathMotionArc = 0x00002D33;
    public static final int KeyPosition_percentHeight = 0x00002D34;
    public static final int KeyPosition_percentWidth = 0x00002D35;
    public static final int KeyPosition_percentX = 0x00002D36;
    public static final int KeyPosition_percentY = 0x00002D37;
    public static final int KeyPosition_sizePercent = 0x00002D38;
    public static final int KeyPosition_transitionEasing = 0x00002D39;
    /**
     * KeyTimeCycle starts at 0x2D3A and uses the KeyCycle attribute order: alpha 0x2D3A,
     * translationX and translationY 0x2D3B to 0x2D3C, scaleX and scaleY 0x2D3D to 0x2D3E, rotation
     * 0x2D3F to 0x2D41, and elevation 0x2D43.
     */
    public static final int KeyTimeCycle_android_alpha = 0x00002D3A;
    public static final int KeyTimeCycle_android_elevation = 0x00002D43;
    public static final int KeyTimeCycle_android_rotation = 0x00002D3F;
    public static final int KeyTimeCycle_android_rotationX = 0x00002D40;
    public static final int KeyTimeCycle_android_rotationY = 0x00002D41;
    public static final int KeyTimeCycle_android_scaleX = 0x00002D3D;
    public static final int KeyTimeCycle_android_scaleY = 0x00002D3E;
    public static final int KeyTimeCycle_android_translationX = 0x00002D3B;
    public static final int KeyTimeCycle_android_translationY = 0x00002D3C;
  }
}
