/*
 * Pairs record classes with their encoder objects. The single method a calls config.a once per
 * pairing, passing a class literal and an encoder object, and does nothing else. The registry
 * holds no state, so callers share it through INSTANCE, which is typed as w9.a_2. Most encoders
 * come from static a fields on other classes. The schema and encoder classes with full names are
 * reached through their INSTANCE fields instead.
 */
package app.events;

public final class EncoderRegistry implements w9.a_2 {
    /**
     * Built when the class loads; because the class has no fields, one shared instance serves
     * every caller.
     */
    public static final w9.a_2 INSTANCE = new EncoderRegistry();

    /**
     * No checks happen here, so a class paired with the wrong encoder only shows up later, when
     * that encoder's a casts its value. Each of the *Schema classes in this package casts to its
     * own record type.
     */
    @Override
    public final void a(w9.b_2 config) {
        config.a(je_2.class, v7_2.a);
        config.a(hi.class, qb_2.a);
        config.a(ke_2.class, w7_2.a);
        config.a(ne_2.class, y7_2.a);
        config.a(le_2.class, x7_2.a);
        config.a(me_2.class, z7_2.a);
        config.a(uc_2.class, o6_2.a);
        config.a(tc_2.class, n6_2.a);
        config.a(ud_2.class, k7_2.a);
        config.a(th.class, za_2.a);
        config.a(sc_2.class, m6_2.a);
        config.a(rc_2.class, l6_2.a);
        config.a(vf.class, j9_2.a);
        config.a(cj.class, c7_2.a);
        config.a(od_2.class, f7_2.a);
        config.a(id_2.class, b7_2.a);
        config.a(wf.class, k9_2.a);
        config.a(mh.class, wa_2.a);
        config.a(rh.class, xa_2.a);
        config.a(jh.class, va_2.a);
        config.a(re_2.class, f8_2.a);
        config.a(bj.class, u5_2.a);
        // ErrorEncoder is the first encoder in the list reached through INSTANCE rather than a
        // static a field; the pairing works the same way either way.
        config.a(se_2.class, ErrorEncoder.INSTANCE);
        config.a(eg.class, s9_2.a);
        config.a(hg.class, v9_2.a);
        config.a(gg.class, u9_2.a);
        config.a(fg.class, t9_2.a);
        config.a(qg.class, ea_2.a);
        config.a(rg.class, fa_2.a);
        config.a(tg.class, ha_2.a);
        config.a(sg.class, DetectorEncoder.INSTANCE);
        config.a(qe_2.class, e8_2.a);
        config.a(ug.class, ia_2.a);
        config.a(vg.class, ja_2.a);
        config.a(wg.class, ka_2.a);
        config.a(xg.class, DetectorModeEncoder.INSTANCE);
        config.a(bh.class, oa_2.a);
        // SupplementRecord declares no fields. The same holds for SummaryRecord, AttachmentRecord,
        // OptionsRecord, DetailRecord and AuxiliaryRecord below.
        config.a(SupplementRecord.class, SupplementRecordEncoder.INSTANCE);
        // LanguageIdSchema.a casts its value to LanguageIdRecord, so this pairing must stay in
        // step with that cast or encoding throws ClassCastException.
        config.a(LanguageIdRecord.class, LanguageIdSchema.INSTANCE);
        config.a(yd_2.class, p7_2.a);
        config.a(ng.class, ca_2.a);
        config.a(mg.class, ba_2.a);
        config.a(og.class, da_2.a);
        config.a(sh.class, ya_2.a);
        config.a(ni.class, wb_2.a);
        config.a(gc_2.class, z5_2.a);
        config.a(ec_2.class, x5_2.a);
        config.a(dc_2.class, w5_2.a);
        config.a(fc_2.class, y5_2.a);
        config.a(ic_2.class, b6_2.a);
        // InferenceLogSchema casts to InferenceLogRecord, which matches the class named here.
        config.a(InferenceLogRecord.class, InferenceLogSchema.INSTANCE);
        config.a(jc_2.class, c6_2.a);
        config.a(kc_2.class, d6_2.a);
        config.a(lc_2.class, e6_2.a);
        config.a(mc_2.class, ImageInferenceEncoder.INSTANCE);
        config.a(nc_2.class, ImageInferenceOptionsEncoder.INSTANCE);
        config.a(z3_2.class, q5_2.a);
        config.a(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        config.a(a4_2.class, r5_2.a);
        config.a(wd_2.class, n7_2.a);
        config.a(vc_2.class, p6_2.a);
        config.a(j2_2.class, d4_2.a);
        config.a(i2_2.class, e4_2.a);
        config.a(gd_2.class, z6_2.a);
        config.a(l2_2.class, f4_2.a);
        config.a(k2_2.class, g4_2.a);
        config.a(x2_2.class, r4_2.a);
        config.a(w2_2.class, s4_2.a);
        // StatsLogEventEncoder2 serves n2_2, while StatsLogEventEncoder further down serves m3_2,
        // so the two pairings cover different classes.
        config.a(n2_2.class, StatsLogEventEncoder2.INSTANCE);
        config.a(m2_2.class, i4_2.a);
        config.a(e3_2.class, x4_2.a);
        config.a(c3_2.class, y4_2.a);
        config.a(i3_2.class, b5_2.a);
        config.a(h3_2.class, c5_2.a);
        config.a(y3_2.class, o5_2.a);
        config.a(w3_2.class, p5_2.a);
        config.a(k3_2.class, d5_2.a);
        config.a(j3_2.class, f5_2.a);
        config.a(m3_2.class, StatsLogEventEncoder.INSTANCE);
        config.a(l3_2.class, h5_2.a);
        config.a(wi.class, cb_2.a);
        config.a(pi.class, q6_2.a);
        config.a(ti.class, d8_2.a);
        config.a(si.class, c8_2.a);
        config.a(qi.class, d7_2.a);
        config.a(vi.class, bb_2.a);
        // BenchmarkSchema casts to BenchmarkRecord, whose field tags 1 to 3 are set in that
        // schema's static block.
        config.a(BenchmarkRecord.class, BenchmarkSchema.INSTANCE);
        config.a(xi.class, db_2.a);
        config.a(ri.class, l7_2.a);
        config.a(AttachmentRecord.class, AttachmentRecordEncoder.INSTANCE);
        config.a(zi.class, zb_2.a);
        config.a(yi.class, xb_2.a);
        config.a(vh.class, fb_2.a);
        config.a(vd_2.class, m7_2.a);
        config.a(zd_2.class, q7_2.a);
        config.a(cc_2.class, v5_2.a);
        config.a(pd_2.class, h7_2.a);
        config.a(xd_2.class, o7_2.a);
        // EventOptionsSchema casts to EventOptionsRecord; EventTypeRecord is paired with
        // EventTypeSchema a few calls later.
        config.a(EventOptionsRecord.class, EventOptionsSchema.INSTANCE);
        config.a(xc_2.class, s6_2.a);
        config.a(yc_2.class, t6_2.a);
        config.a(wc_2.class, r6_2.a);
        config.a(zc_2.class, u6_2.a);
        config.a(pe_2.class, b8_2.a);
        // EventTypeSchema casts to EventTypeRecord and describes only two fields, eventType and
        // errorCode.
        config.a(EventTypeRecord.class, EventTypeSchema.INSTANCE);
        config.a(h2_2.class, c4_2.a);
        config.a(ki.class, tb_2.a);
        config.a(mi.class, vb_2.a);
        config.a(li.class, ub_2.a);
        config.a(bc_2.class, t5_2.a);
        config.a(qc_2.class, k6_2.a);
        config.a(pc_2.class, j6_2.a);
        config.a(oc_2.class, i6_2.a);
        config.a(sf.class, f9_2.a);
        config.a(uf.class, DurationEncoder.INSTANCE);
        config.a(tf.class, ImageInfoEncoder.INSTANCE);
        config.a(v2_2.class, p4_2.a);
        config.a(u2_2.class, q4_2.a);
        config.a(xf.class, DetectorErrorEncoder2.INSTANCE);
        // ValueKey here and Signature below both override equals and hashCode and declare no
        // fields.
        config.a(ValueKey.class, ValueKeyEncoder.INSTANCE);
        config.a(yf.class, m9_2.a);
        config.a(zf.class, n9_2.a);
        config.a(z2_2.class, t4_2.a);
        config.a(y2_2.class, u4_2.a);
        config.a(OptionsRecord.class, OptionsEncoder.INSTANCE);
        config.a(zh.class, kb_2.a);
        config.a(ii.class, rb_2.a);
        config.a(ji.class, sb_2.a);
        config.a(ig.class, w9_2.a);
        config.a(lg.class, z9_2.a);
        config.a(jg.class, x9_2.a);
        config.a(kg.class, y9_2.a);
        config.a(rd_2.class, j7_2.a);
        config.a(g3_2.class, z4_2.a);
        // ErrorCodeSchema casts to ErrorCodeRecord; that schema's static block describes four
        // tagged fields.
        config.a(ErrorCodeRecord.class, ErrorCodeSchema.INSTANCE);
        config.a(qd_2.class, i7_2.a);
        config.a(jd_2.class, e7_2.a);
        config.a(bg.class, p9_2.a);
        config.a(dg.class, r9_2.a);
        config.a(cg.class, q9_2.a);
        config.a(DetailRecord.class, DetailRecordEncoder.INSTANCE);
        config.a(Signature.class, SignatureEncoder.INSTANCE);
        config.a(gf_2.class, v8_2.a);
        config.a(hf_2.class, w8_2.a);
        config.a(jf_2.class, x8_2.a);
        config.a(r2_2.class, LogEventEncoder.INSTANCE);
        config.a(q2_2.class, m4_2.a);
        config.a(df_2.class, s8_2.a);
        config.a(ef_2.class, t8_2.a);
        config.a(ff_2.class, u8_2.a);
        config.a(p2_2.class, j4_2.a);
        config.a(o2_2.class, k4_2.a);
        config.a(kf_2.class, y8_2.a);
        config.a(lf_2.class, z8_2.a);
        // ParamsSchema casts to ParamsRecord. ParamsSchema, InferenceLogSchema and
        // LanguageIdSchema all give inferenceCommonLogEvent tag 1.
        config.a(ParamsRecord.class, ParamsSchema.INSTANCE);
        config.a(of.class, b9_2.a);
        config.a(t2_2.class, n4_2.a);
        config.a(s2_2.class, o4_2.a);
        config.a(xh.class, gb_2.a);
        config.a(wh.class, BoundingBoxEncoder.INSTANCE);
        config.a(AuxiliaryRecord.class, AuxiliaryRecordEncoder.INSTANCE);
        config.a(ce_2.class, t7_2.a);
        config.a(be_2.class, s7_2.a);
        config.a(de_2.class, u7_2.a);
        config.a(ch.class, qa_2.a);
        config.a(dh.class, ra_2.a);
        config.a(q3_2.class, k5_2.a);
        config.a(p3_2.class, ErrorEventEncoder.INSTANCE);
        config.a(bi.class, mb_2.a);
        config.a(yg.class, ma_2.a);
        config.a(zg.class, na_2.a);
        config.a(o3_2.class, i5_2.a);
        config.a(n3_2.class, j5_2.a);
        config.a(yh.class, ib_2.a);
        config.a(cf_2.class, j8_2.a);
        config.a(bf_2.class, r8_2.a);
        config.a(ye_2.class, o8_2.a);
        config.a(xe_2.class, n8_2.a);
        config.a(ze_2.class, p8_2.a);
        config.a(af_2.class, q8_2.a);
        config.a(we_2.class, m8_2.a);
        config.a(te_2.class, i8_2.a);
        // RequestEncoder is the last encoder in the list reached through INSTANCE; every later
        // pairing uses a static a field.
        config.a(ve_2.class, RequestEncoder.INSTANCE);
        config.a(ue_2.class, k8_2.a);
        config.a(qf.class, d9_2.a);
        config.a(cd_2.class, x6_2.a);
        config.a(pf.class, c9_2.a);
        config.a(rf.class, e9_2.a);
        config.a(bd_2.class, w6_2.a);
        config.a(dd_2.class, y6_2.a);
        config.a(uh.class, eb_2.a);
        config.a(eh.class, sa_2.a);
        config.a(ei.class, pb_2.a);
        config.a(gh.class, ua_2.a);
        config.a(fh.class, ta_2.a);
        config.a(ci.class, nb_2.a);
        config.a(s3_2.class, m5_2.a);
        config.a(r3_2.class, n5_2.a);
        config.a(di.class, ob_2.a);
        // This is the last pairing. The calls follow no alphabetical order of class or encoder, so
        // find an entry by searching for its class literal.
        config.a(ad_2.class, v6_2.a);
    }
}
