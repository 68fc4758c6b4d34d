/*
 * Holds a flat table of named int constants, one per drawable name, for other code to read by
 * field reference; there are no methods and no state beyond these values. Each field is static
 * final with a literal initializer, so the Java compiler copies the number into every class that
 * reads it instead of looking it up at run time, which means a changed value here reaches callers
 * only once they are recompiled too. Down the list the names are in sorted order and the values
 * rise strictly, so no two names share a value, and the values run in contiguous blocks separated
 * by gaps.
 */
package app.res.drawable;

/**
 * Marked final so it cannot be subclassed; with no constructor declared the compiler supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 */
public final class DrawableRes {

	/**
	 * This value opens a block running through abc_vector_test that has no gaps: 86 names map to
	 * 2131165190 through 2131165275, each exactly one above the previous field (2131165275 -
	 * 2131165190 + 1 = 86).
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

	public static final int abc_action_bar_item_background_material = 2131165191;

	public static final int abc_btn_borderless_material = 2131165192;

	public static final int abc_btn_check_material = 2131165193;

	public static final int abc_btn_check_material_anim = 2131165194;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

	public static final int abc_btn_colored_material = 2131165197;

	public static final int abc_btn_default_mtrl_shape = 2131165198;

	public static final int abc_btn_radio_material = 2131165199;

	public static final int abc_btn_radio_material_anim = 2131165200;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

	/**
	 * Being compile-time constants, these fields can serve as case labels in a switch; that works
	 * only while values stay distinct, because two equal labels in one switch are a compile error.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

	public static final int abc_cab_background_internal_bg = 2131165205;

	public static final int abc_cab_background_top_material = 2131165206;

	public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

	public static final int abc_control_background_material = 2131165208;

	public static final int abc_dialog_material_background = 2131165209;

	public static final int abc_edit_text_material = 2131165210;

	public static final int abc_ic_ab_back_material = 2131165211;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

	public static final int abc_ic_clear_material = 2131165213;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

	public static final int abc_ic_go_search_api_material = 2131165215;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

	public static final int abc_ic_menu_overflow_material = 2131165218;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

	public static final int abc_ic_search_api_material = 2131165222;

	public static final int abc_ic_star_black_16dp = 2131165223;

	public static final int abc_ic_star_black_36dp = 2131165224;

	public static final int abc_ic_star_black_48dp = 2131165225;

	public static final int abc_ic_star_half_black_16dp = 2131165226;

	public static final int abc_ic_star_half_black_36dp = 2131165227;

	public static final int abc_ic_star_half_black_48dp = 2131165228;

	public static final int abc_ic_voice_search_api_material = 2131165229;

	public static final int abc_item_background_holo_dark = 2131165230;

	public static final int abc_item_background_holo_light = 2131165231;

	public static final int abc_list_divider_material = 2131165232;

	public static final int abc_list_divider_mtrl_alpha = 2131165233;

	public static final int abc_list_focused_holo = 2131165234;

	public static final int abc_list_longpressed_holo = 2131165235;

	public static final int abc_list_pressed_holo_dark = 2131165236;

	public static final int abc_list_pressed_holo_light = 2131165237;

	public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

	public static final int abc_list_selector_background_transition_holo_light = 2131165239;

	public static final int abc_list_selector_disabled_holo_dark = 2131165240;

	public static final int abc_list_selector_disabled_holo_light = 2131165241;

	public static final int abc_list_selector_holo_dark = 2131165242;

	public static final int abc_list_selector_holo_light = 2131165243;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;

	public static final int abc_popup_background_mtrl_mult = 2131165245;

	public static final int abc_ratingbar_indicator_material = 2131165246;

	public static final int abc_ratingbar_material = 2131165247;

	public static final int abc_ratingbar_small_material = 2131165248;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

	public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

	public static final int abc_seekbar_thumb_material = 2131165254;

	public static final int abc_seekbar_tick_mark_material = 2131165255;

	public static final int abc_seekbar_track_material = 2131165256;

	public static final int abc_spinner_mtrl_am_alpha = 2131165257;

	public static final int abc_spinner_textfield_background_material = 2131165258;

	public static final int abc_switch_thumb_material = 2131165259;

	public static final int abc_switch_track_mtrl_alpha = 2131165260;

	public static final int abc_tab_indicator_material = 2131165261;

	public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

	public static final int abc_text_cursor_material = 2131165263;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;

	public static final int abc_text_select_handle_left_mtrl_light = 2131165265;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;

	public static final int abc_text_select_handle_right_mtrl_light = 2131165269;

	public static final int abc_textfield_activated_mtrl_alpha = 2131165270;

	public static final int abc_textfield_default_mtrl_alpha = 2131165271;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;

	public static final int abc_textfield_search_material = 2131165274;

	/**
	 * Last value of the first contiguous block; the next field skips 2131165276, so a gap is a
	 * normal part of this table and code must not compute one constant from another by adding an
	 * offset.
	 */
	public static final int abc_vector_test = 2131165275;

	/**
	 * The two avd_ values, 2131165277 and 2131165278, are consecutive, so the second is exactly
	 * one above the first.
	 */
	public static final int avd_hide_password = 2131165277;

	public static final int avd_show_password = 2131165278;

	/**
	 * The four checkbox values run 2131165288 to 2131165291 without a break, after a jump of ten
	 * from avd_show_password (2131165278 + 10 = 2131165288).
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165288;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165289;

	public static final int btn_checkbox_unchecked_mtrl = 2131165290;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165291;

	/**
	 * The radio values resume at 2131165293 after a skipped 2131165292 and then rise by one
	 * through 2131165296.
	 */
	public static final int btn_radio_off_mtrl = 2131165293;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131165294;

	public static final int btn_radio_on_mtrl = 2131165295;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131165296;

	/**
	 * Six design_ values follow, 2131165321 through 2131165326, contiguous; the jump from the last
	 * radio value is 25.
	 */
	public static final int design_bottom_navigation_item_background = 2131165321;

	public static final int design_fab_background = 2131165322;

	public static final int design_ic_visibility = 2131165323;

	public static final int design_ic_visibility_off = 2131165324;

	public static final int design_password_eye = 2131165325;

	public static final int design_snackbar_background = 2131165326;

	/**
	 * From here the ic_ values are sparse: 2131165422, then 2131165428, then 2131165433, with gaps
	 * of six and five between them.
	 */
	public static final int ic_clock_black_24dp = 2131165422;

	public static final int ic_keyboard_black_24dp = 2131165428;

	/**
	 * The four ic_mtrl_ values, 2131165433 to 2131165436, are contiguous again.
	 */
	public static final int ic_mtrl_checked_circle = 2131165433;

	public static final int ic_mtrl_chip_checked_black = 2131165434;

	public static final int ic_mtrl_chip_checked_circle = 2131165435;

	public static final int ic_mtrl_chip_close_circle = 2131165436;

	/**
	 * Starts the longest run after the first block: material_, mtrl_, navigation_, notification_
	 * and notify_ names cover 2131165478 through 2131165509, 32 values with no gap (2131165509 -
	 * 2131165478 + 1 = 32).
	 */
	public static final int material_cursor_drawable = 2131165478;

	public static final int material_ic_calendar_black_24dp = 2131165479;

	public static final int material_ic_clear_black_24dp = 2131165480;

	public static final int material_ic_edit_black_24dp = 2131165481;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165482;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165483;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165484;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165485;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131165486;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131165487;

	/**
	 * The mtrl_ names continue directly from the material_ ones, so 2131165487 is followed by
	 * 2131165488 with no gap at the prefix change.
	 */
	public static final int mtrl_dialog_background = 2131165488;

	public static final int mtrl_dropdown_arrow = 2131165489;

	public static final int mtrl_ic_arrow_drop_down = 2131165490;

	public static final int mtrl_ic_arrow_drop_up = 2131165491;

	public static final int mtrl_ic_cancel = 2131165492;

	public static final int mtrl_ic_error = 2131165493;

	public static final int mtrl_popupmenu_background = 2131165494;

	public static final int mtrl_popupmenu_background_dark = 2131165495;

	public static final int mtrl_tabs_default_indicator = 2131165496;

	public static final int navigation_empty_icon = 2131165497;

	/**
	 * The notification_ values pick up at 2131165498, one past navigation_empty_icon, and run on
	 * through notify_panel_notification_icon_bg.
	 */
	public static final int notification_action_background = 2131165498;

	public static final int notification_bg = 2131165499;

	public static final int notification_bg_low = 2131165500;

	public static final int notification_bg_low_normal = 2131165501;

	public static final int notification_bg_low_pressed = 2131165502;

	public static final int notification_bg_normal = 2131165503;

	public static final int notification_bg_normal_pressed = 2131165504;

	public static final int notification_icon_background = 2131165505;

	public static final int notification_template_icon_bg = 2131165506;

	public static final int notification_template_icon_low_bg = 2131165507;

	public static final int notification_tile_bg = 2131165508;

	public static final int notify_panel_notification_icon_bg = 2131165509;

	/**
	 * After notify_panel_notification_icon_bg at 2131165509 the next value jumps by six to
	 * 2131165515.
	 */
	public static final int test_custom_background = 2131165515;

	/**
	 * Skips 2131165516, so the two tooltip values sit one past a gap and are consecutive with each
	 * other.
	 */
	public static final int tooltip_frame_dark = 2131165517;

	/**
	 * Largest value in the table, 2131165518; it is still positive as a Java int, sitting 16318129
	 * below Integer.MAX_VALUE of 2147483647.
	 */
	public static final int tooltip_frame_light = 2131165518;
}
