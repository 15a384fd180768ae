package com.rensaria.infrastructure;

public final class R {

	public static final class attr {
		public static final int progressLayoutDefStyle = 0x7f040187;
		public static final int failed_content = 0x7f0400dd;
		public static final int loading_layout = 0x7f040147;
		public static final int network_content = 0x7f040160;
		public static final int none_content = 0x7f040161;
	}


	public static final class id {
		public static final int view_failed_layout_root_view = 0x7f090249;
		public static final int view_loading_layout_root_view = 0x7f09024a;
		public static final int view_net_error_layout_root_view = 0x7f09024b;
		public static final int view_no_data_layout_root_view = 0x7f09024c;
	}


	public static final class layout {
		public static final int default_connectionless_layout = 0x7f0b0071;
		public static final int default_failed_layout = 0x7f0b0072;
		public static final int default_loading_layout = 0x7f0b0073;
		public static final int default_none_layout = 0x7f0b0074;
	}

	public static final class string {
		public static final int failed_message = 0x7f0d0060;
		public static final int loading_message = 0x7f0d007e;
		public static final int net_error_message = 0x7f0d0085;
		public static final int none_message = 0x7f0d008b;
		public static final int retry_message = 0x7f0d00a5;

	}


	public static final class style {
		public static final int DefaultSmartStyle = 0x7f0e00a6;
		public static final int hint_style = 0x7f0e0191;
		public static final int message_style = 0x7f0e01a2;
	}


	public static final class styleable {
		/**
		 * 配置属性
		 * 各个布局的引用
		 */
		public static final int[] ProgressLayout = {
			0x7f0400dd, 0x7f040147, 0x7f040160, 0x7f040161
		};
		public static final int ProgressLayout_failed_content = 0;
		public static final int ProgressLayout_loading_layout = 1;
		public static final int ProgressLayout_network_content = 2;
		public static final int ProgressLayout_none_content = 3;
	}
}
