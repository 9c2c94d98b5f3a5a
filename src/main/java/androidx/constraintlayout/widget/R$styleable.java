/*
 * Holds a flat table of public static int fields and int arrays that other code reads by name;
 * nothing here computes or calls anything. Each non-empty array lists ids in ascending order, with
 * numbers below 16844100 ahead of numbers above 2130968600. The single int fields hold small
 * numbers from 0 through 123, the kind of values that pick a position within such an array. No
 * field is final, so readers see whatever value a field holds when they read it, and each array is
 * one mutable object shared by every reader.
 */
package androidx.constraintlayout.widget;

/**
 * Every member is static, so no instance is ever needed to read a value, and the final class
 * cannot be subclassed to shadow these fields.
 */
public final class R$styleable {
  /**
   * Not final, so this is not a compile-time constant and is not folded into callers; each reader
   * loads the field at run time, so an assignment anywhere changes what every later reader sees.
   */
  public static int A = 29;
  
  /**
   * B2 and k4 also hold 100, so equal numbers in different fields do not tie them together. Read
   * with an array, 100 selects the 101st entry, which only V0 below is long enough to have.
   */
  public static int A0 = 100;
  
  public static int A1 = 47;
  
  public static int A2 = 99;
  
  public static int A3 = 57;
  
  public static int A4 = 6;
  
  public static int A5 = 41;
  
  public static int A6 = 4;
  
  /**
   * A through E run 29 to 33, but F jumps to 35 and G to 54, so neighbouring names do not imply
   * neighbouring values.
   */
  public static int B = 30;
  
  public static int B0 = 101;
  
  public static int B1 = 48;
  
  public static int B2 = 100;
  
  public static int B3 = 58;
  
  public static int B4 = 7;
  
  public static int B5 = 42;
  
  public static int C = 31;
  
  public static int C0 = 102;
  
  public static int C1 = 49;
  
  public static int C2 = 101;
  
  public static int C3 = 59;
  
  public static int C4 = 8;
  
  public static int C5 = 43;
  
  /**
   * Zero selects the first entry of an array. C6, H6, Q4, T2, V6, W0, c, e6, u4 and x6 all hold 0.
   */
  public static int C6 = 0;
  
  public static int D = 32;
  
  public static int D0 = 104;
  
  public static int D1 = 50;
  
  public static int D2 = 102;
  
  public static int D3 = 60;
  
  public static int D4 = 9;
  
  public static int D5 = 44;
  
  public static int D6 = 1;
  
  public static int E = 33;
  
  public static int E0 = 105;
  
  public static int E1 = 51;
  
  public static int E2 = 103;
  
  /**
   * D3 is 60 and E3 is 64, a step of four, so a run of these values can skip positions.
   */
  public static int E3 = 64;
  
  public static int E4 = 10;
  
  public static int E5 = 45;
  
  public static int F = 35;
  
  public static int F0 = 106;
  
  public static int F1 = 52;
  
  public static int F2 = 104;
  
  public static int F3 = 65;
  
  public static int F5 = 46;
  
  public static int G = 54;
  
  public static int G0 = 107;
  
  public static int G1 = 53;
  
  public static int G2 = 105;
  
  public static int G3 = 66;
  
  public static int G5 = 47;
  
  public static int H = 55;
  
  public static int H0 = 108;
  
  public static int H1 = 54;
  
  public static int H2 = 106;
  
  public static int H3 = 67;
  
  public static int H5 = 48;
  
  public static int H6 = 0;
  
  public static int I = 56;
  
  public static int I0 = 109;
  
  public static int I1 = 55;
  
  public static int I2 = 107;
  
  public static int I3 = 68;
  
  public static int I5 = 49;
  
  public static int I6 = 1;
  
  public static int J = 57;
  
  public static int J0 = 111;
  
  public static int J1 = 56;
  
  public static int J2 = 108;
  
  public static int J3 = 69;
  
  public static int J5 = 50;
  
  public static int J6 = 2;
  
  public static int K = 58;
  
  public static int K0 = 112;
  
  public static int K1 = 57;
  
  public static int K2 = 109;
  
  public static int K3 = 70;
  
  public static int K5 = 51;
  
  public static int K6 = 3;
  
  public static int L = 59;
  
  public static int L0 = 113;
  
  public static int L1 = 58;
  
  public static int L2 = 110;
  
  public static int L3 = 71;
  
  public static int L5 = 52;
  
  public static int L6 = 4;
  
  public static int M = 60;
  
  public static int M0 = 114;
  
  public static int M1 = 59;
  
  public static int M2 = 111;
  
  public static int M3 = 72;
  
  public static int M5 = 53;
  
  public static int M6 = 5;
  
  public static int N = 61;
  
  public static int N0 = 116;
  
  public static int N1 = 60;
  
  public static int N2 = 112;
  
  public static int N3 = 73;
  
  public static int N5 = 54;
  
  public static int N6 = 6;
  
  public static int O = 62;
  
  public static int O0 = 117;
  
  public static int O1 = 61;
  
  public static int O2 = 113;
  
  public static int O3 = 74;
  
  public static int O5 = 55;
  
  public static int O6 = 7;
  
  public static int P = 63;
  
  public static int P0 = 118;
  
  public static int P1 = 62;
  
  public static int P2 = 114;
  
  public static int P3 = 75;
  
  public static int P5 = 56;
  
  public static int P6 = 8;
  
  public static int Q = 64;
  
  public static int Q0 = 119;
  
  public static int Q1 = 63;
  
  public static int Q3 = 76;
  
  /**
   * Q4 through Z4 step from 0 to 9, and a5 through d5 continue the count from 10 to 13. If such a
   * run indexes one array, adding an entry ahead of position k means raising by one every value in
   * the run that is k or more.
   */
  public static int Q4 = 0;
  
  public static int Q5 = 58;
  
  public static int Q6 = 9;
  
  public static int R = 65;
  
  public static int R0 = 120;
  
  public static int R1 = 64;
  
  public static int R3 = 77;
  
  public static int R4 = 1;
  
  public static int R5 = 59;
  
  public static int R6 = 10;
  
  public static int S = 66;
  
  public static int S0 = 121;
  
  public static int S1 = 65;
  
  public static int S3 = 78;
  
  public static int S4 = 2;
  
  public static int S5 = 60;
  
  public static int S6 = 11;
  
  public static int T = 67;
  
  public static int T0 = 122;
  
  public static int T1 = 66;
  
  /**
   * T2 through Z2 step by one from 0 to 6, a run of seven values.
   */
  public static int T2 = 0;
  
  public static int T3 = 79;
  
  public static int T4 = 3;
  
  public static int T5 = 61;
  
  public static int U = 68;
  
  public static int U0 = 123;
  
  public static int U1 = 67;
  
  public static int U2 = 1;
  
  public static int U3 = 80;
  
  public static int U4 = 4;
  
  public static int U5 = 62;
  
  public static int V = 69;
  
  public static int V1 = 68;
  
  public static int V2 = 2;
  
  public static int V3 = 81;
  
  public static int V4 = 5;
  
  public static int V5 = 64;
  
  public static int V6 = 0;
  
  public static int W = 70;
  
  /**
   * W0 through Z0 hold 0 to 3, and a1, b1 and c1 continue with 4, 5 and 6.
   */
  public static int W0 = 0;
  
  public static int W1 = 69;
  
  public static int W2 = 3;
  
  public static int W3 = 82;
  
  public static int W4 = 6;
  
  public static int W5 = 65;
  
  public static int W6 = 1;
  
  public static int X = 71;
  
  public static int X0 = 1;
  
  public static int X1 = 70;
  
  public static int X2 = 4;
  
  public static int X3 = 83;
  
  public static int X4 = 7;
  
  public static int X5 = 66;
  
  public static int X6 = 2;
  
  public static int Y = 72;
  
  public static int Y0 = 2;
  
  public static int Y1 = 71;
  
  public static int Y2 = 5;
  
  public static int Y3 = 85;
  
  public static int Y4 = 8;
  
  public static int Y5 = 67;
  
  public static int Y6 = 3;
  
  public static int Z = 73;
  
  public static int Z0 = 3;
  
  public static int Z1 = 72;
  
  public static int Z2 = 6;
  
  public static int Z3 = 87;
  
  public static int Z4 = 9;
  
  public static int Z5 = 68;
  
  public static int Z6 = 4;
  
  public static int a0 = 74;
  
  public static int a1 = 4;
  
  public static int a2 = 73;
  
  public static int a3 = 7;
  
  public static int a4 = 88;
  
  public static int a5 = 10;
  
  public static int a6 = 69;
  
  public static int b0 = 75;
  
  public static int b1 = 5;
  
  public static int b2 = 74;
  
  public static int b3 = 8;
  
  public static int b4 = 89;
  
  public static int b5 = 11;
  
  public static int b6 = 71;
  
  public static int c = 0;
  
  public static int c0 = 76;
  
  public static int c1 = 6;
  
  public static int c2 = 75;
  
  public static int c3 = 13;
  
  public static int c4 = 90;
  
  public static int c5 = 12;
  
  public static int d = 1;
  
  public static int d0 = 77;
  
  /**
   * After c1 holds 6, d1 jumps to 14, so no field in this run holds 7 through 13.
   */
  public static int d1 = 14;
  
  public static int d2 = 76;
  
  public static int d3 = 14;
  
  public static int d4 = 91;
  
  public static int d5 = 13;
  
  public static int e = 2;
  
  public static int e0 = 78;
  
  public static int e1 = 15;
  
  public static int e2 = 77;
  
  public static int e3 = 15;
  
  public static int e4 = 92;
  
  public static int e5 = 15;
  
  public static int e6 = 0;
  
  public static int f = 3;
  
  public static int f0 = 79;
  
  public static int f1 = 16;
  
  public static int f2 = 78;
  
  public static int f3 = 16;
  
  public static int f4 = 94;
  
  public static int f5 = 16;
  
  public static int f6 = 1;
  
  public static int g = 4;
  
  public static int g0 = 80;
  
  public static int g1 = 17;
  
  public static int g2 = 79;
  
  public static int g3 = 17;
  
  public static int g4 = 95;
  
  public static int g5 = 17;
  
  public static int g6 = 2;
  
  public static int h = 5;
  
  public static int h0 = 81;
  
  public static int h1 = 18;
  
  public static int h2 = 80;
  
  public static int h3 = 18;
  
  public static int h4 = 96;
  
  public static int h5 = 18;
  
  public static int h6 = 3;
  
  public static int i = 6;
  
  public static int i0 = 82;
  
  public static int i1 = 19;
  
  public static int i2 = 81;
  
  public static int i3 = 19;
  
  public static int i4 = 97;
  
  public static int i5 = 19;
  
  public static int i6 = 4;
  
  public static int j = 7;
  
  public static int j0 = 83;
  
  public static int j1 = 22;
  
  public static int j2 = 82;
  
  public static int j3 = 20;
  
  public static int j4 = 98;
  
  public static int j5 = 22;
  
  public static int j6 = 5;
  
  public static int k = 8;
  
  public static int k0 = 84;
  
  public static int k1 = 25;
  
  public static int k2 = 83;
  
  public static int k3 = 21;
  
  public static int k4 = 100;
  
  public static int k5 = 23;
  
  public static int k6 = 6;
  
  /**
   * k holds 8 but l holds 13, another break in a run that otherwise steps by one.
   */
  public static int l = 13;
  
  public static int l0 = 85;
  
  public static int l1 = 26;
  
  public static int l2 = 84;
  
  public static int l3 = 22;
  
  public static int l4 = 101;
  
  public static int l5 = 24;
  
  public static int l6 = 7;
  
  public static int m = 14;
  
  public static int m0 = 86;
  
  public static int m1 = 27;
  
  public static int m2 = 85;
  
  public static int m3 = 23;
  
  public static int m4 = 102;
  
  public static int m5 = 25;
  
  public static int m6 = 8;
  
  public static int n = 15;
  
  public static int n0 = 87;
  
  public static int n1 = 34;
  
  public static int n2 = 86;
  
  public static int n3 = 24;
  
  public static int n4 = 103;
  
  public static int n5 = 26;
  
  public static int n6 = 9;
  
  public static int o = 16;
  
  public static int o0 = 88;
  
  public static int o1 = 35;
  
  public static int o2 = 87;
  
  public static int o3 = 25;
  
  public static int o4 = 104;
  
  public static int o5 = 27;
  
  public static int p = 17;
  
  public static int p0 = 89;
  
  public static int p1 = 36;
  
  public static int p2 = 88;
  
  public static int p3 = 26;
  
  public static int p4 = 105;
  
  public static int p5 = 28;
  
  public static int q = 18;
  
  public static int q0 = 90;
  
  public static int q1 = 37;
  
  public static int q2 = 89;
  
  public static int q3 = 28;
  
  public static int q4 = 106;
  
  public static int q5 = 29;
  
  public static int r = 19;
  
  public static int r0 = 91;
  
  public static int r1 = 38;
  
  public static int r2 = 90;
  
  public static int r3 = 29;
  
  public static int r4 = 107;
  
  public static int r5 = 30;
  
  public static int s = 20;
  
  public static int s0 = 92;
  
  public static int s1 = 39;
  
  public static int s2 = 91;
  
  public static int s3 = 30;
  
  public static int s5 = 31;
  
  public static int t = 21;
  
  public static int t0 = 93;
  
  public static int t1 = 40;
  
  public static int t2 = 92;
  
  public static int t3 = 31;
  
  public static int t5 = 32;
  
  public static int u = 22;
  
  public static int u0 = 94;
  
  public static int u1 = 41;
  
  public static int u2 = 93;
  
  public static int u3 = 32;
  
  /**
   * u4 through z4 hold 0 to 5, the same numbers as other short runs such as T2 through Y2, which
   * again shows a value is only meaningful together with its array.
   */
  public static int u4 = 0;
  
  public static int u5 = 33;
  
  public static int v = 23;
  
  public static int v0 = 95;
  
  public static int v1 = 42;
  
  public static int v2 = 94;
  
  public static int v3 = 33;
  
  public static int v4 = 1;
  
  public static int v5 = 34;
  
  public static int w = 24;
  
  public static int w0 = 96;
  
  public static int w1 = 43;
  
  public static int w2 = 95;
  
  public static int w3 = 34;
  
  public static int w4 = 2;
  
  public static int w5 = 37;
  
  public static int x = 25;
  
  public static int x0 = 97;
  
  public static int x1 = 44;
  
  public static int x2 = 96;
  
  public static int x3 = 54;
  
  public static int x4 = 3;
  
  public static int x5 = 38;
  
  public static int x6 = 0;
  
  public static int y = 26;
  
  public static int y0 = 98;
  
  public static int y1 = 45;
  
  public static int y2 = 97;
  
  public static int y3 = 55;
  
  public static int y4 = 4;
  
  public static int y5 = 39;
  
  public static int y6 = 1;
  
  public static int z = 28;
  
  public static int z0 = 99;
  
  public static int z1 = 46;
  
  public static int z2 = 98;
  
  public static int z3 = 56;
  
  public static int z4 = 5;
  
  public static int z5 = 40;
  
  /**
   * x6 holds 0 and y6 holds 1, but z6 holds 3, so 2 is skipped in this run.
   */
  public static int z6 = 3;
  
  /**
   * Four ascending ids, so valid positions are 0 to 3; reading position 4 or above throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] Q2 = new int[] { 2130969752, 2130969753, 2130969754, 2130969755 };
  
  public static int[] R2 = new int[] { 2130968939, 2130969710 };
  
  /**
   * Zero-length, so any position read from it throws. Each new int[0] here is a separate object,
   * so S2 == s4 is false even though both are empty.
   */
  public static int[] S2 = new int[0];
  
  public static int[] s4 = new int[0];
  
  public static int[] t4 = new int[0];
  
  /**
   * Has 115 ids at positions 0 to 114, the longest array here and the only one with more than 11
   * entries. Position 6 holds 16842972, the id that also starts w6 at position 0, so one id can
   * sit at different positions in different arrays. Keep the ascending order when editing:
   * inserting an entry moves every later entry up by one, so each value that indexes past that
   * point must also be raised by one.
   */
  public static int[] V0 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
      16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 
      16843071, 16843072, 16843699, 16843700, 
      16843701, 16843702, 16843840, 16844091, 
      16844092, 2130968696, 2130968697, 2130968698, 
      2130968773, 2130968822, 2130968823, 2130968824, 
      2130968825, 2130968826, 2130968933, 2130968936, 
      2130968937, 2130969169, 2130969170, 2130969171, 
      2130969172, 2130969173, 2130969174, 2130969175, 
      2130969176, 2130969177, 2130969178, 2130969179, 
      2130969180, 2130969181, 2130969183, 2130969184, 
      2130969185, 2130969186, 2130969187, 2130969255, 
      2130969365, 2130969373, 2130969374, 2130969375, 
      2130969376, 2130969377, 2130969378, 2130969379, 
      2130969380, 2130969381, 2130969382, 2130969383, 
      2130969384, 2130969385, 2130969386, 2130969387, 
      2130969388, 2130969389, 2130969390, 2130969391, 
      2130969392, 2130969393, 2130969394, 2130969395, 
      2130969396, 2130969397, 2130969398, 2130969399, 
      2130969400, 2130969401, 2130969402, 2130969403, 
      2130969404, 2130969405, 2130969406, 2130969407, 
      2130969408, 2130969409, 2130969410, 2130969411, 
      2130969412, 2130969413, 2130969414, 2130969415, 
      2130969416, 2130969417, 2130969418, 2130969420, 
      2130969421, 2130969422, 2130969423, 2130969424, 
      2130969425, 2130969426, 2130969427, 2130969428, 
      2130969431, 2130969432, 2130969436 };
  
  /**
   * Eleven consecutive ids, so the entry at position i equals 2130968761 + i; for example,
   * position 10 holds 2130968771.
   */
  public static int[] a = new int[] { 
      2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 
      2130968771 };
  
  public static int[] b = new int[0];
  
  /**
   * The second id, 2130968938, also opens U6 at position 0, so the same id is reached at position
   * 1 here and position 0 there.
   */
  public static int[] B6 = new int[] { 16842960, 2130968938 };
  
  public static int[] E6 = new int[] { 2130969034 };
  
  /**
   * Also eleven consecutive ids, from 2130969244 to 2130969254, so positions 0 to 10 are valid,
   * just as in a.
   */
  public static int[] F4 = new int[] { 
      2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 
      2130969254 };
  
  public static int[] F6 = new int[0];
  
  public static int[] G4 = new int[0];
  
  public static int[] G6 = new int[0];
  
  public static int[] H4 = new int[0];
  
  public static int[] I4 = new int[0];
  
  public static int[] J4 = new int[0];
  
  public static int[] K4 = new int[0];
  
  public static int[] L4 = new int[0];
  
  public static int[] M4 = new int[0];
  
  public static int[] N4 = new int[0];
  
  public static int[] O4 = new int[0];
  
  public static int[] P4 = new int[0];
  
  public static int[] T6 = new int[0];
  
  public static int[] U6 = new int[] { 2130968938, 2130969757, 2130969758, 2130969759, 2130969760 };
  
  public static int[] a7 = new int[0];
  
  /**
   * Its only id, 2130968933, also appears in V0 at position 34, so the same id is position 0 here.
   */
  public static int[] b7 = new int[] { 2130968933 };
  
  public static int[] c6 = new int[] { 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586 };
  
  public static int[] d6 = new int[0];
  
  /**
   * Eight consecutive ids at positions 0 to 7; position 7 holds 2130969623.
   */
  public static int[] o6 = new int[] { 
      2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623 };
  
  /**
   * Two ids that are not adjacent numbers: order must be ascending, but gaps between ids are
   * allowed.
   */
  public static int[] p6 = new int[] { 2130969649, 2130969652 };
  
  public static int[] q6 = new int[0];
  
  /**
   * 2130969365 sits at position 2 here and at position 56 in V0, and 2130969627 sits at position 4
   * here and at position 3 in w6.
   */
  public static int[] r6 = new int[] { 
      2130968646, 2130969012, 2130969365, 2130969587, 2130969627, 2130969854 };
  
  public static int[] s6 = new int[] { 2130969030, 2130969366 };
  
  /**
   * Three consecutive ids. u6 below ends with 2130970008, the number just before this array's
   * first id, yet the two stay separate arrays with their own positions.
   */
  public static int[] t6 = new int[] { 2130970009, 2130970010, 2130970011 };
  
  public static int[] u6 = new int[] { 2130968829, 2130970008 };
  
  public static int[] v6 = new int[0];
  
  /**
   * Mixes both bands, with two smaller ids at positions 0 and 1 ahead of three larger ones, which
   * keeps the ascending order the other arrays follow.
   */
  public static int[] w6 = new int[] { 16842972, 16843551, 2130969407, 2130969627, 2130970179 };
}
