package com.braravia.tasknnotedatamodel;

public final class R {
    public static final class array {
        public static final int date_types_array=0x7f080001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020027;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int date_types_prompt=0x7f07005a;
        public static final int status_defined=0x7f07005b;
        public static final int status_done=0x7f07005f;
        public static final int status_in_progress=0x7f07005c;
        public static final int status_rework=0x7f07005d;
        public static final int status_submitted=0x7f07005e;
        public static final int value_stream_az=0x7f070077;
        public static final int value_stream_azp=0x7f07006c;
        public static final int value_stream_b=0x7f070072;
        public static final int value_stream_bm=0x7f070070;
        public static final int value_stream_bz=0x7f070060;
        public static final int value_stream_epei=0x7f070069;
        public static final int value_stream_fq=0x7f07007e;
        public static final int value_stream_ft=0x7f070076;
        public static final int value_stream_gut_ausbeute=0x7f07006a;
        public static final int value_stream_kt=0x7f070078;
        public static final int value_stream_ktp=0x7f07006e;
        public static final int value_stream_lg=0x7f070066;
        public static final int value_stream_lt=0x7f07007a;
        public static final int value_stream_lz=0x7f070079;
        public static final int value_stream_mt=0x7f07007f;
        public static final int value_stream_nach_arbeit=0x7f07006b;
        public static final int value_stream_other=0x7f07006f;
        public static final int value_stream_pf=0x7f070073;
        public static final int value_stream_pm=0x7f070062;
        public static final int value_stream_pz=0x7f070061;
        public static final int value_stream_rep=0x7f070074;
        public static final int value_stream_rm=0x7f07007b;
        public static final int value_stream_rw=0x7f070071;
        public static final int value_stream_rz=0x7f070065;
        public static final int value_stream_stck=0x7f070075;
        public static final int value_stream_stckp=0x7f07006d;
        public static final int value_stream_t=0x7f070063;
        public static final int value_stream_typ=0x7f07007c;
        public static final int value_stream_v=0x7f070068;
        public static final int value_stream_var=0x7f070067;
        public static final int value_stream_wbz=0x7f07007d;
        public static final int value_stream_zz=0x7f070064;
    }
}
