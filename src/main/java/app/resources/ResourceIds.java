/*
 * Declares constants only, with no methods and no state that changes after class initialization:
 * int fields that serve as zero-based positions, and int arrays whose entries are read at those
 * positions. Nothing in the class ties a given index field to a given array, so an index is valid
 * for an array only when it is below that array's length. The index fields are compile-time
 * constants, so the compiler copies their values into each class that reads them, and those
 * classes must be recompiled after a value changes. The arrays, by contrast, are built once when
 * the class is initialized and are read through their fields. Several arrays share values or whole
 * runs of values at different positions, so an index that fits one array's layout cannot be
 * applied to another without checking.
 */
package app.resources;

// Styleable attribute indexes and the attribute id arrays they index into.
public final class ResourceIds {
    /**
     * Each int field from here up to the first array is a zero-based position, so a value n
     * selects entry n of whichever array it is used with. idA0 = 8 reads the ninth entry, so it
     * needs an array of at least 9 entries, or the lookup throws ArrayIndexOutOfBoundsException.
     * Because each field is static final with a constant initializer, it is a constant variable,
     * and reading it from another class does not trigger this class's initialization.
     */
    public static final int idA0 = 8;
    /**
     * idA3 and idA6 both hold 7, and many other pairs share a value in the same way. Equal values
     * name the same slot only when they are used with the same array, so neither field may be
     * changed just to keep the two in step.
     */
    public static final int idA3 = 7;
    public static final int idA4 = 9;
    public static final int idA6 = 7;
    public static final int idA7 = 43;
    public static final int idB0 = 9;
    public static final int idB3 = 8;
    public static final int idB4 = 10;
    /**
     * A value of 0 selects the first entry. Every array here has one except idsd, whose length is
     * 0.
     */
    public static final int idB5 = 0;
    public static final int idB6 = 8;
    public static final int idB7 = 44;
    public static final int idC0 = 10;
    public static final int idC3 = 9;
    public static final int idC4 = 11;
    public static final int idC5 = 1;
    public static final int idC6 = 9;
    public static final int idC7 = 45;
    public static final int idD0 = 11;
    public static final int idD4 = 12;
    public static final int idD5 = 2;
    public static final int idD6 = 10;
    public static final int idD7 = 46;
    /**
     * Read in name order, idE, idF, idG and so on through idP hold 0 to 11 with no gap. If these
     * twelve are used with one array, that array needs at least 12 entries, and changing one of
     * them to a value already taken would make two names read the same slot.
     */
    public static final int idE = 0;
    public static final int idE0 = 12;
    public static final int idE4 = 13;
    public static final int idE5 = 3;
    public static final int idE6 = 12;
    public static final int idE7 = 47;
    public static final int idF = 1;
    public static final int idF0 = 13;
    public static final int idF3 = 0;
    public static final int idF4 = 14;
    public static final int idF5 = 4;
    public static final int idF6 = 14;
    public static final int idF7 = 48;
    public static final int idG = 2;
    public static final int idG0 = 14;
    public static final int idG3 = 1;
    public static final int idG4 = 15;
    public static final int idG5 = 5;
    public static final int idG7 = 49;
    public static final int idH = 3;
    public static final int idH0 = 15;
    public static final int idH3 = 2;
    public static final int idH4 = 16;
    public static final int idH5 = 6;
    public static final int idH6 = 0;
    public static final int idH7 = 50;
    public static final int idI = 4;
    public static final int idI0 = 16;
    public static final int idI2 = 0;
    public static final int idI4 = 17;
    public static final int idI5 = 7;
    public static final int idI7 = 51;
    public static final int idJ = 5;
    public static final int idJ0 = 17;
    public static final int idJ2 = 1;
    public static final int idJ4 = 18;
    public static final int idJ6 = 0;
    public static final int idJ7 = 52;
    public static final int idK = 6;
    public static final int idK0 = 18;
    public static final int idK2 = 2;
    public static final int idK3 = 0;
    public static final int idK4 = 19;
    public static final int idK6 = 1;
    public static final int idK7 = 53;
    public static final int idL = 7;
    public static final int idL0 = 19;
    public static final int idL3 = 1;
    public static final int idL4 = 20;
    public static final int idL6 = 2;
    public static final int idL7 = 54;
    public static final int idM = 8;
    public static final int idM0 = 20;
    public static final int idM1 = 0;
    public static final int idM2 = 0;
    public static final int idM4 = 21;
    public static final int idM6 = 3;
    public static final int idM7 = 55;
    public static final int idN = 9;
    public static final int idN0 = 21;
    public static final int idN1 = 1;
    public static final int idN2 = 1;
    public static final int idN3 = 0;
    public static final int idN4 = 22;
    public static final int idN6 = 4;
    public static final int idN7 = 56;
    public static final int idO = 10;
    public static final int idO0 = 22;
    public static final int idO2 = 2;
    public static final int idO3 = 1;
    public static final int idO4 = 23;
    public static final int idO6 = 5;
    /**
     * idN7 = 56 and idO7 = 59 are neighbours by name but not by value, and no field in this class
     * holds 57 or 58. Filling that gap by renumbering would silently move every later name ending
     * in 7, so each value here has to be kept exactly as written.
     */
    public static final int idO7 = 59;
    public static final int idP = 11;
    public static final int idP0 = 23;
    public static final int idP1 = 0;
    public static final int idP2 = 3;
    public static final int idP4 = 24;
    public static final int idP6 = 6;
    public static final int idP7 = 60;
    public static final int idQ0 = 24;
    public static final int idQ1 = 1;
    public static final int idQ2 = 4;
    public static final int idQ3 = 0;
    public static final int idQ4 = 25;
    public static final int idQ6 = 7;
    public static final int idQ7 = 61;
    public static final int idR0 = 25;
    public static final int idR1 = 2;
    public static final int idR2 = 5;
    public static final int idR3 = 1;
    public static final int idR4 = 26;
    public static final int idR6 = 8;
    public static final int idR7 = 62;
    public static final int idS0 = 26;
    public static final int idS1 = 3;
    public static final int idS2 = 6;
    public static final int idS3 = 2;
    /**
     * Among names ending in 4, values jump from idR4 = 26 to idS4 = 29. No name with that ending
     * holds 27 or 28, so these values are not simply name order minus an offset.
     */
    public static final int idS4 = 29;
    public static final int idS5 = 0;
    public static final int idS6 = 9;
    public static final int idS7 = 63;
    public static final int idT0 = 27;
    public static final int idT1 = 4;
    public static final int idT2 = 7;
    public static final int idT4 = 30;
    public static final int idT5 = 1;
    public static final int idT6 = 10;
    public static final int idT7 = 64;
    public static final int idU = 0;
    public static final int idU0 = 28;
    public static final int idU1 = 5;
    public static final int idU2 = 8;
    public static final int idU3 = 0;
    public static final int idU4 = 31;
    public static final int idU5 = 2;
    public static final int idU6 = 11;
    public static final int idU7 = 65;
    public static final int idV = 1;
    public static final int idV0 = 29;
    public static final int idV1 = 6;
    public static final int idV2 = 9;
    public static final int idV3 = 1;
    public static final int idV4 = 32;
    public static final int idV5 = 3;
    public static final int idV6 = 12;
    /**
     * idV7 = 66 is the largest value held by any index field here. It can only be used with an
     * array of at least 67 entries, and only idsC, idsB1, idsC1, idsE1, idsA2 and idsI6 are that
     * long.
     */
    public static final int idV7 = 66;
    public static final int idW = 2;
    public static final int idW0 = 30;
    public static final int idW1 = 7;
    public static final int idW2 = 10;
    public static final int idW3 = 2;
    public static final int idW4 = 33;
    public static final int idW5 = 4;
    public static final int idW6 = 13;
    public static final int idX = 3;
    public static final int idX0 = 31;
    public static final int idX1 = 8;
    public static final int idX2 = 11;
    public static final int idX5 = 5;
    public static final int idX6 = 14;
    /**
     * Values of names ending in 7 drop from 66 back to 0 here, so fields that share a final digit
     * do not form one increasing series. Each value has to be read on its own.
     */
    public static final int idX7 = 0;
    public static final int idY = 4;
    public static final int idY0 = 32;
    public static final int idY1 = 9;
    public static final int idY2 = 12;
    public static final int idY5 = 6;
    public static final int idY6 = 15;
    public static final int idY7 = 1;
    public static final int idZ = 5;
    public static final int idZ0 = 33;
    public static final int idZ1 = 10;
    public static final int idZ2 = 13;
    public static final int idZ3 = 0;
    public static final int idZ5 = 7;
    public static final int idZ6 = 16;
    public static final int idZ7 = 2;
    /**
     * Java names are case-sensitive, so ida0 and idA0 are separate fields with unrelated values:
     * ida0 is 6 while idA0 is 8. Mixing them up compiles without error and reads the wrong slot.
     */
    public static final int ida0 = 6;
    public static final int ida1 = 34;
    public static final int ida2 = 11;
    public static final int ida3 = 14;
    public static final int ida4 = 1;
    public static final int ida6 = 8;
    public static final int ida7 = 17;
    public static final int idb0 = 7;
    public static final int idb1 = 35;
    public static final int idb2 = 12;
    public static final int idb3 = 15;
    public static final int idb4 = 2;
    public static final int idb6 = 9;
    public static final int idb7 = 18;
    public static final int idc0 = 8;
    public static final int idc1 = 36;
    public static final int idc2 = 15;
    public static final int idc3 = 16;
    public static final int idc4 = 3;
    public static final int idc6 = 10;
    public static final int idc7 = 19;
    public static final int idd0 = 9;
    public static final int idd1 = 37;
    public static final int idd2 = 16;
    public static final int idd3 = 19;
    public static final int idd4 = 4;
    public static final int idd5 = 0;
    public static final int idd6 = 11;
    public static final int idd7 = 20;
    public static final int ide0 = 10;
    /**
     * ide1 = 39 follows idd1 = 37, and no name ending in 1 holds 38. This is another place where
     * the next letter does not mean the next position.
     */
    public static final int ide1 = 39;
    public static final int ide3 = 20;
    public static final int ide6 = 12;
    public static final int ide7 = 21;
    public static final int idf0 = 11;
    public static final int idf1 = 40;
    public static final int idf2 = 0;
    public static final int idf6 = 13;
    public static final int idf7 = 22;
    public static final int idg0 = 12;
    public static final int idg1 = 41;
    public static final int idg3 = 0;
    public static final int idg6 = 14;
    public static final int idg7 = 23;
    public static final int idh0 = 13;
    public static final int idh2 = 0;
    public static final int idh3 = 1;
    public static final int idh6 = 15;
    public static final int idh7 = 24;
    public static final int idi0 = 14;
    public static final int idi1 = 0;
    public static final int idi2 = 1;
    public static final int idi3 = 2;
    public static final int idi5 = 0;
    public static final int idi6 = 16;
    public static final int idi7 = 25;
    public static final int idj0 = 15;
    public static final int idj1 = 1;
    public static final int idj6 = 17;
    public static final int idj7 = 26;
    public static final int idk0 = 16;
    public static final int idk1 = 2;
    public static final int idk3 = 1;
    public static final int idk5 = 0;
    public static final int idk6 = 18;
    public static final int idk7 = 27;
    public static final int idl = 0;
    public static final int idl0 = 17;
    public static final int idl1 = 3;
    public static final int idl3 = 2;
    public static final int idl6 = 19;
    public static final int idl7 = 28;
    public static final int idm = 1;
    public static final int idm0 = 18;
    public static final int idm1 = 4;
    public static final int idm2 = 0;
    public static final int idm3 = 3;
    public static final int idm6 = 20;
    public static final int idm7 = 29;
    public static final int idn = 2;
    public static final int idn0 = 19;
    public static final int idn1 = 5;
    public static final int idn2 = 1;
    public static final int idn3 = 4;
    public static final int idn5 = 0;
    public static final int idn6 = 21;
    public static final int idn7 = 30;
    public static final int ido = 3;
    public static final int ido0 = 20;
    public static final int ido1 = 6;
    public static final int ido2 = 2;
    public static final int ido3 = 6;
    public static final int ido5 = 1;
    public static final int ido6 = 22;
    public static final int ido7 = 31;
    public static final int idp = 4;
    public static final int idp3 = 7;
    public static final int idp5 = 2;
    public static final int idp6 = 23;
    public static final int idp7 = 32;
    public static final int idq = 5;
    public static final int idq3 = 8;
    public static final int idq5 = 3;
    public static final int idq6 = 24;
    public static final int idq7 = 33;
    public static final int idr = 6;
    public static final int idr1 = 0;
    public static final int idr3 = 9;
    public static final int idr4 = 0;
    public static final int idr5 = 4;
    public static final int idr6 = 25;
    public static final int idr7 = 34;
    /**
     * ids is an index field like the others and holds 7. The array fields below also begin with
     * ids but have further characters, so ids[0] would not compile, while ids0 is the index 0.
     */
    public static final int ids = 7;
    public static final int ids0 = 0;
    public static final int ids1 = 1;
    public static final int ids4 = 1;
    public static final int ids5 = 5;
    public static final int ids7 = 35;
    public static final int idt0 = 1;
    public static final int idt3 = 0;
    public static final int idt4 = 2;
    public static final int idt5 = 6;
    public static final int idt6 = 0;
    public static final int idt7 = 36;
    public static final int idu0 = 2;
    public static final int idu1 = 0;
    public static final int idu3 = 1;
    public static final int idu4 = 3;
    public static final int idu5 = 7;
    public static final int idu6 = 1;
    public static final int idu7 = 37;
    /**
     * idv, idw and idx hold 0, 1 and 2, the same values as idl, idm and idn earlier. As elsewhere,
     * these coincide only numerically.
     */
    public static final int idv = 0;
    public static final int idv0 = 3;
    public static final int idv1 = 1;
    public static final int idv3 = 2;
    public static final int idv4 = 4;
    public static final int idv5 = 8;
    public static final int idv6 = 2;
    public static final int idv7 = 38;
    public static final int idw = 1;
    public static final int idw0 = 4;
    public static final int idw1 = 2;
    public static final int idw3 = 3;
    public static final int idw4 = 5;
    public static final int idw5 = 9;
    public static final int idw6 = 3;
    public static final int idw7 = 39;
    public static final int idx = 2;
    public static final int idx0 = 5;
    public static final int idx3 = 4;
    public static final int idx4 = 6;
    public static final int idx6 = 4;
    public static final int idx7 = 40;
    public static final int idy0 = 6;
    public static final int idy3 = 5;
    public static final int idy4 = 7;
    public static final int idy6 = 5;
    public static final int idy7 = 41;
    public static final int idz0 = 7;
    public static final int idz3 = 6;
    public static final int idz4 = 8;
    public static final int idz6 = 6;
    public static final int idz7 = 42;
    /**
     * Holds 29 values in ascending order, so positions 0 to 28 are valid. It shares ten values
     * with idsa8, and it opens with the same two values as idse, but the shared values sit at
     * different positions: 2130903531 is idsa[13] but idse[3].
     */
    public static final int[] idsa = {
        2130903114,
        2130903121,
        2130903122,
        2130903321,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903364,
        2130903385,
        2130903386,
        2130903420,
        2130903531,
        2130903538,
        2130903544,
        2130903545,
        2130903549,
        2130903568,
        2130903589,
        2130903723,
        2130903828,
        2130903883,
        2130903895,
        2130903896,
        2130904009,
        2130904013,
        2130904140,
        2130904153};
    /**
     * Single entry, so only position 0 is valid. Its value 16842931 also sits at position 0 of
     * idsG1, idsC2 and idsq4.
     */
    public static final int[] idsb = {
        16842931};
    /**
     * Single value 16843071, which is also idsq0[0] and occurs inside idsB1, idsC1, idsE1, idsI6
     * and idsb8 at other positions.
     */
    public static final int[] idsc = {
        16843071};
    /**
     * Has length 0: reading any position, even 0, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times.
     */
    public static final int[] idsd = {
    };
    /**
     * Six values at positions 0 to 5. Its last value 2130904153 is also the last entry of idsa, at
     * position 28 there against 5 here.
     */
    public static final int[] idse = {
        2130903114,
        2130903121,
        2130903258,
        2130903531,
        2130904013,
        2130904153};
    /**
     * Two values, so only positions 0 and 1 are valid.
     */
    public static final int[] idsf = {
        2130903444,
        2130903574};
    /**
     * Eight values in ascending order: one value below 17,000,000 at position 0, then seven above
     * 2,130,000,000. Its first value 16842994 is also idsQ5[1] and idsi8[1].
     */
    public static final int[] idsg = {
        16842994,
        2130903175,
        2130903176,
        2130903712,
        2130903713,
        2130903823,
        2130903957,
        2130903961};
    /**
     * Six values identical, entry for entry, to idsL5, so any position reads the same value from
     * either. Each initializer creates its own array object, so a write into one is not seen
     * through the other.
     */
    public static final int[] idsh = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533};
    /**
     * Two values. 16843161 sits at position 1 here, at position 0 of idsj, and is the only entry
     * of idsM5.
     */
    public static final int[] idsi = {
        16842960,
        16843161};
    /**
     * Four values at positions 0 to 3; it opens with the same 16843161 that ends idsi.
     */
    public static final int[] idsj = {
        16843161,
        16843849,
        16843850,
        16843851};
    /**
     * Eight values. Its entry 2130903420 at position 3 is also held by idsa, idsR, idsJ1, idsK1,
     * idsO1, idsL2, idso4, idsq4 and idsA5, at positions 12, 1, 0, 1, 4, 9, 1, 8 and 6
     * respectively.
     */
    public static final int[] idsk = {
        16842964,
        16843919,
        16844096,
        2130903420,
        2130903445,
        2130903702,
        2130903703,
        2130903999};
    /**
     * Four values, positions 0 to 3.
     */
    public static final int[] idst = {
        2130903993,
        2130903994,
        2130903996,
        2130903997};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsu = {
        2130903697,
        2130903698,
        2130903699};
    /**
     * Four values: one below 17,000,000 first, then three above 2,130,000,000.
     */
    public static final int[] idsy = {
        16843033,
        2130903983,
        2130904138,
        2130904139};
    /**
     * Four values laid out like idsy, one small value followed by three large ones; position 0
     * reads 16843074 here.
     */
    public static final int[] idsz = {
        16843074,
        2130904134,
        2130904135,
        2130904136};
    /**
     * Seven values. Positions 1 to 4 hold the consecutive run 16843117 to 16843120, so idsA[k]
     * equals 16843116 + k for k from 1 to 4.
     */
    public static final int[] idsA = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667};
    /**
     * Twenty-two values. 2130903509, 2130903518, 2130904055 and 2130904110 sit here at positions
     * 16, 17, 20 and 21, while idss6 holds the same four at positions 12 to 15.
     */
    public static final int[] idsB = {
        16842804,
        2130903108,
        2130903109,
        2130903110,
        2130903111,
        2130903112,
        2130903401,
        2130903402,
        2130903403,
        2130903404,
        2130903406,
        2130903407,
        2130903408,
        2130903409,
        2130903424,
        2130903476,
        2130903509,
        2130903518,
        2130903616,
        2130903705,
        2130904055,
        2130904110};
    /**
     * Holds 127 values, the longest array in the class, so valid positions run 0 to 126. Two
     * values below 17,000,000 fill positions 0 and 1, and the other 125 follow above
     * 2,130,000,000.
     */
    public static final int[] idsC = {
        16842839,
        16842926,
        2130903043,
        2130903044,
        2130903045,
        2130903046,
        2130903047,
        2130903048,
        2130903049,
        2130903050,
        2130903051,
        2130903052,
        2130903053,
        2130903054,
        2130903055,
        2130903057,
        2130903058,
        2130903059,
        2130903060,
        2130903061,
        2130903062,
        2130903063,
        2130903064,
        2130903065,
        2130903066,
        2130903067,
        2130903068,
        2130903069,
        2130903070,
        2130903071,
        2130903072,
        2130903073,
        2130903074,
        2130903075,
        2130903080,
        2130903085,
        2130903086,
        2130903087,
        2130903088,
        2130903107,
        2130903150,
        2130903168,
        2130903169,
        2130903170,
        2130903171,
        2130903172,
        2130903178,
        2130903179,
        2130903205,
        2130903215,
        2130903271,
        2130903272,
        2130903273,
        2130903275,
        2130903276,
        2130903277,
        2130903278,
        2130903295,
        2130903297,
        2130903308,
        2130903336,
        2130903382,
        2130903383,
        2130903384,
        2130903391,
        2130903396,
        2130903413,
        2130903414,
        2130903417,
        2130903418,
        2130903419,
        2130903544,
        2130903562,
        2130903708,
        2130903709,
        2130903710,
        2130903711,
        2130903714,
        2130903715,
        2130903716,
        2130903717,
        2130903718,
        2130903719,
        2130903720,
        2130903721,
        2130903722,
        2130903854,
        2130903855,
        2130903856,
        2130903882,
        2130903884,
        2130903903,
        2130903905,
        2130903906,
        2130903907,
        2130903932,
        2130903935,
        2130903936,
        2130903937,
        2130903971,
        2130903972,
        2130904020,
        2130904078,
        2130904080,
        2130904081,
        2130904082,
        2130904084,
        2130904085,
        2130904086,
        2130904087,
        2130904098,
        2130904099,
        2130904155,
        2130904156,
        2130904158,
        2130904159,
        2130904193,
        2130904207,
        2130904208,
        2130904209,
        2130904210,
        2130904211,
        2130904212,
        2130904213,
        2130904214,
        2130904215,
        2130904216};
    /**
     * Twelve values, all above 2,130,000,000, at positions 0 to 11.
     */
    public static final int[] idsD = {
        2130903115,
        2130903125,
        2130903126,
        2130903128,
        2130903129,
        2130903130,
        2130903546,
        2130903547,
        2130903771,
        2130903835,
        2130904191,
        2130904192};
    /**
     * Nine values: one below 17,000,000 at position 0, then eight large ones.
     */
    public static final int[] idsQ = {
        16843065,
        2130903536,
        2130903569,
        2130903784,
        2130903947,
        2130903949,
        2130904167,
        2130904170,
        2130904172};
    /**
     * Twelve values. Positions 9 to 11 hold 2130903847, 2130903849 and 2130903850, which sit at
     * positions 16 to 18 of idsT and 3 to 5 of idsu2.
     */
    public static final int[] idsR = {
        2130903123,
        2130903420,
        2130903462,
        2130903463,
        2130903464,
        2130903465,
        2130903466,
        2130903539,
        2130903827,
        2130903847,
        2130903849,
        2130903850};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsS = {
        16843072,
        2130903583};
    /**
     * Twenty-two values. Positions 13 to 19 equal idsu2 entry for entry, so idsT[13 + k] ==
     * idsu2[k] for k from 0 to 6. Positions 20 and 21 hold the same pair that makes up idsM3.
     */
    public static final int[] idsT = {
        16843039,
        16843040,
        16843840,
        2130903123,
        2130903137,
        2130903138,
        2130903139,
        2130903140,
        2130903141,
        2130903143,
        2130903144,
        2130903145,
        2130903524,
        2130903728,
        2130903729,
        2130903730,
        2130903847,
        2130903849,
        2130903850,
        2130903853,
        2130903941,
        2130903944};
    /**
     * Single value, so only position 0 is valid.
     */
    public static final int[] idsp0 = {
        2130903091};
    /**
     * Thirteen values. 2130903327 sits at position 2 here but at position 0 of idsx5, and idsx5
     * also fills in 2130903329 and 2130903332, which this array skips.
     */
    public static final int[] idsq0 = {
        16843071,
        16843072,
        2130903182,
        2130903183,
        2130903184,
        2130903186,
        2130903187,
        2130903188,
        2130903327,
        2130903328,
        2130903330,
        2130903331,
        2130903333};
    /**
     * Forty-two values: seven below 17,000,000 at positions 0 to 6, then thirty-five larger ones
     * at positions 7 to 41.
     */
    public static final int[] idsr0 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130903208,
        2130903209,
        2130903213,
        2130903214,
        2130903216,
        2130903217,
        2130903218,
        2130903220,
        2130903221,
        2130903222,
        2130903223,
        2130903224,
        2130903225,
        2130903226,
        2130903231,
        2130903232,
        2130903233,
        2130903235,
        2130903251,
        2130903252,
        2130903253,
        2130903254,
        2130903255,
        2130903256,
        2130903257,
        2130903434,
        2130903537,
        2130903550,
        2130903554,
        2130903919,
        2130903941,
        2130903944,
        2130903954,
        2130904100,
        2130904115};
    /**
     * Seven values. It shares 2130903938 and 2130903963 with idsf3, at positions 4 and 6 here
     * against 1 and 2 there.
     */
    public static final int[] idsh1 = {
        2130903207,
        2130903227,
        2130903228,
        2130903229,
        2130903938,
        2130903962,
        2130903963};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsp1 = {
        2130903570,
        2130903572,
        2130903573};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsq1 = {
        2130903247,
        2130903250};
    /**
     * Three values. 2130903759 at position 1 is also the only entry of idsc5.
     */
    public static final int[] idst1 = {
        2130903248,
        2130903759,
        2130903939};
    /**
     * Twenty-three values. Positions 4 to 11 hold the consecutive run 2130903447 to 2130903454, so
     * idsx1[k] equals 2130903443 + k across that range; for example, k = 7 gives 2130903450.
     */
    public static final int[] idsx1 = {
        2130903262,
        2130903263,
        2130903264,
        2130903334,
        2130903447,
        2130903448,
        2130903449,
        2130903450,
        2130903451,
        2130903452,
        2130903453,
        2130903454,
        2130903461,
        2130903520,
        2130903775,
        2130903927,
        2130903929,
        2130904000,
        2130904140,
        2130904142,
        2130904143,
        2130904150,
        2130904154};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsy1 = {
        2130903627,
        2130903628};
    /**
     * Five values: three below 17,000,000 at positions 0 to 2, then two large ones.
     */
    public static final int[] idsz1 = {
        16843173,
        16843551,
        16844359,
        2130903092,
        2130903612};
    /**
     * Four values, positions 0 to 3.
     */
    public static final int[] idsA1 = {
        16843015,
        2130903173,
        2130903180,
        2130903181};
    /**
     * Holds 124 values. The first 13 match idsE1 exactly, but idsE1 then inserts two extra values,
     * so idsB1[13] = 16843551 appears as idsE1[15]. A position past 12 does not carry over between
     * the two arrays.
     */
    public static final int[] idsB1 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903096,
        2130903097,
        2130903132,
        2130903133,
        2130903134,
        2130903201,
        2130903316,
        2130903317,
        2130903400,
        2130903489,
        2130903490,
        2130903491,
        2130903492,
        2130903493,
        2130903494,
        2130903495,
        2130903496,
        2130903497,
        2130903498,
        2130903499,
        2130903500,
        2130903501,
        2130903503,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903527,
        2130903629,
        2130903630,
        2130903631,
        2130903632,
        2130903633,
        2130903634,
        2130903635,
        2130903636,
        2130903637,
        2130903638,
        2130903639,
        2130903640,
        2130903641,
        2130903642,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903647,
        2130903648,
        2130903649,
        2130903650,
        2130903651,
        2130903652,
        2130903653,
        2130903654,
        2130903655,
        2130903656,
        2130903657,
        2130903658,
        2130903659,
        2130903660,
        2130903661,
        2130903662,
        2130903663,
        2130903664,
        2130903665,
        2130903666,
        2130903667,
        2130903668,
        2130903669,
        2130903670,
        2130903671,
        2130903672,
        2130903673,
        2130903674,
        2130903676,
        2130903677,
        2130903681,
        2130903682,
        2130903683,
        2130903684,
        2130903685,
        2130903686,
        2130903687,
        2130903690,
        2130903701,
        2130903817,
        2130903818,
        2130903862,
        2130903869,
        2130903875,
        2130903897,
        2130903898,
        2130903899,
        2130904175,
        2130904177,
        2130904179,
        2130904198};
    /**
     * Holds 115 values. It opens with 16842948 like idsB1 and idsE1, but already differs at
     * position 1 (16842965 here, 16842960 there), so none of its positions past 0 line up with
     * theirs.
     */
    public static final int[] idsC1 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130903132,
        2130903133,
        2130903134,
        2130903201,
        2130903239,
        2130903240,
        2130903241,
        2130903242,
        2130903243,
        2130903313,
        2130903316,
        2130903317,
        2130903489,
        2130903490,
        2130903491,
        2130903492,
        2130903493,
        2130903494,
        2130903495,
        2130903496,
        2130903497,
        2130903498,
        2130903499,
        2130903500,
        2130903501,
        2130903503,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903527,
        2130903620,
        2130903629,
        2130903630,
        2130903631,
        2130903632,
        2130903633,
        2130903634,
        2130903635,
        2130903636,
        2130903637,
        2130903638,
        2130903639,
        2130903640,
        2130903641,
        2130903642,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903647,
        2130903648,
        2130903649,
        2130903650,
        2130903651,
        2130903652,
        2130903653,
        2130903654,
        2130903655,
        2130903656,
        2130903657,
        2130903658,
        2130903659,
        2130903660,
        2130903661,
        2130903662,
        2130903663,
        2130903664,
        2130903665,
        2130903666,
        2130903667,
        2130903668,
        2130903669,
        2130903670,
        2130903671,
        2130903672,
        2130903673,
        2130903674,
        2130903676,
        2130903677,
        2130903681,
        2130903682,
        2130903683,
        2130903684,
        2130903685,
        2130903686,
        2130903687,
        2130903690,
        2130903695,
        2130903701};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsD1 = {
        2130903319,
        2130903874};
    /**
     * Holds 122 values. In the run from 2130903629 onward it skips 2130903647 and 2130903670, both
     * of which idsB1 holds, so positions in that stretch drift further from idsB1's as the run
     * goes on.
     */
    public static final int[] idsE1 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903096,
        2130903097,
        2130903132,
        2130903133,
        2130903134,
        2130903201,
        2130903312,
        2130903316,
        2130903317,
        2130903380,
        2130903400,
        2130903489,
        2130903490,
        2130903491,
        2130903492,
        2130903493,
        2130903494,
        2130903495,
        2130903496,
        2130903497,
        2130903498,
        2130903499,
        2130903500,
        2130903501,
        2130903503,
        2130903504,
        2130903505,
        2130903506,
        2130903507,
        2130903527,
        2130903629,
        2130903630,
        2130903631,
        2130903632,
        2130903633,
        2130903634,
        2130903635,
        2130903636,
        2130903637,
        2130903638,
        2130903639,
        2130903640,
        2130903641,
        2130903642,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903648,
        2130903649,
        2130903650,
        2130903651,
        2130903652,
        2130903653,
        2130903654,
        2130903655,
        2130903656,
        2130903657,
        2130903658,
        2130903659,
        2130903660,
        2130903661,
        2130903662,
        2130903663,
        2130903664,
        2130903665,
        2130903666,
        2130903667,
        2130903668,
        2130903669,
        2130903671,
        2130903672,
        2130903673,
        2130903674,
        2130903676,
        2130903677,
        2130903681,
        2130903682,
        2130903683,
        2130903684,
        2130903685,
        2130903686,
        2130903687,
        2130903690,
        2130903701,
        2130903817,
        2130903818,
        2130903862,
        2130903869,
        2130903875,
        2130903899,
        2130904177,
        2130904179};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsF1 = {
        2130903611,
        2130903998};
    /**
     * Seven values. 16842931 at position 0 is the same value that makes up idsb.
     */
    public static final int[] idsG1 = {
        16842931,
        2130903624,
        2130903625,
        2130903626,
        2130903675,
        2130903688,
        2130903689};
    /**
     * Eleven values. Positions 1 to 6 hold 2130903358 to 2130903363, and positions 7 to 9 hold
     * 2130903365 to 2130903367. The run skips 2130903364, which is idsa[9], so idsH1[k] equals
     * 2130903357 + k only up to k = 6.
     */
    public static final int[] idsH1 = {
        2130903105,
        2130903358,
        2130903359,
        2130903360,
        2130903361,
        2130903362,
        2130903363,
        2130903365,
        2130903366,
        2130903367,
        2130903781};
    /**
     * Eight values, positions 0 to 7.
     */
    public static final int[] idsI1 = {
        2130903103,
        2130903104,
        2130903131,
        2130903270,
        2130903405,
        2130903523,
        2130903970,
        2130904122};
    /**
     * Single value 2130903420, the value that recurs across the nine other arrays listed at idsk.
     */
    public static final int[] idsJ1 = {
        2130903420};
    /**
     * Six values; 2130903420 sits at position 1.
     */
    public static final int[] idsK1 = {
        2130903261,
        2130903420,
        2130903455,
        2130903537,
        2130903954,
        2130903958};
    /**
     * Two values. Its first, 2130903135, is the only entry of idse2.
     */
    public static final int[] idsL1 = {
        2130903135,
        2130903136};
    /**
     * Seventeen values: one below 17,000,000 at position 0, then sixteen larger ones.
     */
    public static final int[] idsO1 = {
        16842766,
        2130903123,
        2130903124,
        2130903149,
        2130903420,
        2130903434,
        2130903467,
        2130903468,
        2130903537,
        2130903548,
        2130903773,
        2130903893,
        2130903919,
        2130903941,
        2130903944,
        2130903954,
        2130904188};
    /**
     * Single value, equal to idsL1[0].
     */
    public static final int[] idse2 = {
        2130903135};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsg2 = {
        2130903600,
        2130903706};
    /**
     * Seven consecutive values, so idsj2[k] equals 2130903510 + k for k from 0 to 6.
     */
    public static final int[] idsj2 = {
        2130903510,
        2130903511,
        2130903512,
        2130903513,
        2130903514,
        2130903515,
        2130903516};
    /**
     * Ten values: five below 17,000,000 at positions 0 to 4, then five large ones at positions 5
     * to 9.
     */
    public static final int[] idsk2 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903508,
        2130903517,
        2130903518,
        2130903519,
        2130904184};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsl2 = {
        16843017,
        16843264,
        2130903521};
    /**
     * Three values. idsq2 is this array without its middle entry 16842960, so idsq2[1] equals
     * idsp2[2].
     */
    public static final int[] idsp2 = {
        16842755,
        16842960,
        16842961};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsq2 = {
        16842755,
        16842961};
    /**
     * Twelve values, every one below 17,000,000, at positions 0 to 11.
     */
    public static final int[] idsr2 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idss2 = {
        16843173,
        16844052};
    /**
     * Fourteen values, positions 0 to 13.
     */
    public static final int[] idst2 = {
        2130903094,
        2130903146,
        2130903167,
        2130903335,
        2130903355,
        2130903563,
        2130903564,
        2130903565,
        2130903566,
        2130903845,
        2130903921,
        2130903922,
        2130903924,
        2130904200};
    /**
     * Seven values, equal entry for entry to idsT[13] through idsT[19].
     */
    public static final int[] idsu2 = {
        2130903728,
        2130903729,
        2130903730,
        2130903847,
        2130903849,
        2130903850,
        2130903853};
    /**
     * Nineteen values: twelve below 17,000,000 at positions 0 to 11, then seven larger ones at
     * positions 12 to 18.
     */
    public static final int[] idsv2 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903357,
        2130903522,
        2130903817,
        2130903819,
        2130904175,
        2130904177,
        2130904179};
    /**
     * Twenty-one values. The first 16 match idsy2, but from position 16 on each entry here is one
     * more than idsy2's at the same position: idsw2[16] is 2130904202 while idsy2[16] is
     * 2130904201.
     */
    public static final int[] idsw2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903357,
        2130903522,
        2130903817,
        2130903819,
        2130904177,
        2130904179,
        2130904202,
        2130904203,
        2130904204,
        2130904205,
        2130904206};
    /**
     * Twelve values, all above 2,130,000,000, at positions 0 to 11.
     */
    public static final int[] idsx2 = {
        2130903357,
        2130903400,
        2130903522,
        2130903609,
        2130903819,
        2130903862,
        2130903864,
        2130903865,
        2130903866,
        2130903867,
        2130903964,
        2130904177};
    /**
     * Twenty-one values sharing positions 0 to 15 with idsw2. It ends with 2130904201 to
     * 2130904205, one less position for position than idsw2's tail.
     */
    public static final int[] idsy2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903357,
        2130903522,
        2130903817,
        2130903819,
        2130904177,
        2130904179,
        2130904201,
        2130904202,
        2130904203,
        2130904204,
        2130904205};
    /**
     * Thirteen values, positions 0 to 12.
     */
    public static final int[] idsz2 = {
        2130903522,
        2130903819,
        2130903820,
        2130903821,
        2130903837,
        2130903839,
        2130903840,
        2130904181,
        2130904182,
        2130904183,
        2130904195,
        2130904196,
        2130904197};
    /**
     * Seventy-six values: nine below 17,000,000 at positions 0 to 8, then sixty-seven larger ones
     * at positions 9 to 75.
     */
    public static final int[] idsA2 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130903132,
        2130903133,
        2130903134,
        2130903201,
        2130903316,
        2130903317,
        2130903527,
        2130903629,
        2130903630,
        2130903631,
        2130903632,
        2130903633,
        2130903634,
        2130903635,
        2130903636,
        2130903637,
        2130903638,
        2130903639,
        2130903640,
        2130903641,
        2130903642,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903647,
        2130903648,
        2130903649,
        2130903650,
        2130903651,
        2130903652,
        2130903653,
        2130903654,
        2130903655,
        2130903656,
        2130903657,
        2130903658,
        2130903659,
        2130903660,
        2130903661,
        2130903662,
        2130903664,
        2130903665,
        2130903666,
        2130903667,
        2130903668,
        2130903669,
        2130903670,
        2130903671,
        2130903672,
        2130903673,
        2130903674,
        2130903676,
        2130903677,
        2130903681,
        2130903682,
        2130903683,
        2130903684,
        2130903685,
        2130903686,
        2130903687,
        2130903690,
        2130903701,
        2130903772,
        2130903777,
        2130903783,
        2130903787};
    /**
     * Nine values, positions 0 to 8.
     */
    public static final int[] idsB2 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130903386,
        2130903394,
        2130903778,
        2130903953};
    /**
     * Four values, all below 17,000,000; its position 0 holds the same value as idsb.
     */
    public static final int[] idsC2 = {
        16842931,
        16842996,
        16842997,
        16843137};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsD2 = {
        2130903567,
        2130903571};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsE2 = {
        16843436,
        16843437};
    /**
     * Four consecutive values, so idsF2[k] equals 2130903116 + k for k from 0 to 3.
     */
    public static final int[] idsF2 = {
        2130903116,
        2130903117,
        2130903118,
        2130903119};
    /**
     * Six consecutive values, so idsG2[k] equals 2130903731 + k for k from 0 to 5.
     */
    public static final int[] idsG2 = {
        2130903731,
        2130903732,
        2130903733,
        2130903734,
        2130903735,
        2130903736};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsH2 = {
        16843296,
        2130903959,
        2130903960};
    /**
     * Twenty-one values. Positions 1 to 4 hold 16843191 to 16843194, the same four that fill idss3
     * positions 0 to 3.
     */
    public static final int[] idsL2 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130903123,
        2130903124,
        2130903343,
        2130903420,
        2130903549,
        2130903551,
        2130903552,
        2130903553,
        2130903555,
        2130903556,
        2130903919,
        2130903941,
        2130903944,
        2130904001,
        2130904002};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsf3 = {
        2130903206,
        2130903938,
        2130903963};
    /**
     * Ten values. Its last three are consecutive, 2130904217 to 2130904219, at positions 7 to 9.
     */
    public static final int[] idsj3 = {
        16843277,
        2130903370,
        2130903371,
        2130903372,
        2130903373,
        2130903833,
        2130903904,
        2130904217,
        2130904218,
        2130904219};
    /**
     * Ten values; positions 0 to 3 equal idsL2[1] to idsL2[4].
     */
    public static final int[] idss3 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130903581,
        2130903593,
        2130903594,
        2130903601,
        2130903602,
        2130903606};
    /**
     * Thirteen values, positions 0 to 12.
     */
    public static final int[] idsD3 = {
        16843237,
        2130903185,
        2130903208,
        2130903210,
        2130903211,
        2130903212,
        2130903213,
        2130903919,
        2130903941,
        2130903944,
        2130903995,
        2130904001,
        2130904002};
    /**
     * Three values. idsJ3 is this array without its middle entry, and idsP5 is its last entry
     * alone.
     */
    public static final int[] idsE3 = {
        2130903180,
        2130903200,
        2130904189};
    /**
     * Five values, positions 0 to 4.
     */
    public static final int[] idsI3 = {
        2130903387,
        2130903392,
        2130903393,
        2130903395,
        2130903617};
    /**
     * Two values; each is the matching end entry of idsE3.
     */
    public static final int[] idsJ3 = {
        2130903180,
        2130904189};
    /**
     * Two values. The same pair ends idsT and recurs in idsr0, idsO1, idsL2, idsD3, idsq4, idsx5
     * and idsI6, at different positions in each.
     */
    public static final int[] idsM3 = {
        2130903941,
        2130903944};
    /**
     * Three values. It differs from idsT3 only at position 0, so positions 1 and 2 read the same
     * values from both arrays.
     */
    public static final int[] idsP3 = {
        16843958,
        16844159,
        2130903705};
    /**
     * Three values, matching idsP3 except at position 0.
     */
    public static final int[] idsT3 = {
        16842804,
        16844159,
        2130903705};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsX3 = {
        2130903249,
        2130903610};
    /**
     * Five values, positions 0 to 4.
     */
    public static final int[] idsY3 = {
        2130903724,
        2130903726,
        2130903827,
        2130904010,
        2130904141};
    /**
     * Six values, all below 17,000,000. All but 16843232 also occur in idsf4, at different
     * positions there.
     */
    public static final int[] idse4 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232};
    /**
     * Twenty-three values: thirteen below 17,000,000 at positions 0 to 12, then ten larger ones at
     * positions 13 to 22.
     */
    public static final int[] idsf4 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130903056,
        2130903076,
        2130903078,
        2130903093,
        2130903320,
        2130903555,
        2130903556,
        2130903836,
        2130903948,
        2130904161};
    /**
     * Nine values: seven below 17,000,000, then two larger ones at positions 7 and 8.
     */
    public static final int[] idsg4 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130903888,
        2130904003};
    /**
     * Six consecutive values, so idsh4[k] equals 2130903788 + k for k from 0 to 5.
     */
    public static final int[] idsh4 = {
        2130903788,
        2130903789,
        2130903790,
        2130903791,
        2130903792,
        2130903793};
    /**
     * Ten values, positions 0 to 9.
     */
    public static final int[] idsi4 = {
        2130903096,
        2130903097,
        2130903400,
        2130903816,
        2130903818,
        2130903862,
        2130903897,
        2130903898,
        2130903899,
        2130904177};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsj4 = {
        2130903838,
        2130903841};
    /**
     * Six values, positions 0 to 5.
     */
    public static final int[] idsk4 = {
        2130903100,
        2130903356,
        2130903620,
        2130903794,
        2130903817,
        2130903955};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsl4 = {
        2130903374,
        2130903621};
    /**
     * Three consecutive values, so idsm4[k] equals 2130904052 + k.
     */
    public static final int[] idsm4 = {
        2130904052,
        2130904053,
        2130904054};
    /**
     * Five values: three below 17,000,000, then two larger ones.
     */
    public static final int[] idsn4 = {
        16843093,
        16843097,
        16843173,
        2130903727,
        2130903941};
    /**
     * Fourteen values; 2130903420 sits at position 1.
     */
    public static final int[] idso4 = {
        2130903123,
        2130903420,
        2130903579,
        2130903580,
        2130903585,
        2130903586,
        2130903590,
        2130903591,
        2130903592,
        2130903604,
        2130903605,
        2130903606,
        2130903615,
        2130903779};
    /**
     * Five values, positions 0 to 4.
     */
    public static final int[] idsp4 = {
        2130903530,
        2130903588,
        2130903780,
        2130903847,
        2130903853};
    /**
     * Thirty-four values: four below 17,000,000 at positions 0 to 3, then thirty larger ones.
     * 2130903420 sits at position 8.
     */
    public static final int[] idsq4 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130903152,
        2130903392,
        2130903393,
        2130903411,
        2130903420,
        2130903530,
        2130903580,
        2130903582,
        2130903584,
        2130903585,
        2130903586,
        2130903587,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903603,
        2130903606,
        2130903607,
        2130903779,
        2130903941,
        2130903944,
        2130904004,
        2130904005,
        2130904006,
        2130904007,
        2130904162};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsX4 = {
        2130903246,
        2130904050};
    /**
     * Nineteen values. Positions 11 to 15 hold the consecutive run 2130903978 to 2130903982, so
     * idsY4[k] equals 2130903967 + k across that range.
     */
    public static final int[] idsY4 = {
        2130903106,
        2130903397,
        2130903398,
        2130903399,
        2130903704,
        2130903768,
        2130903776,
        2130903822,
        2130903831,
        2130903843,
        2130903920,
        2130903978,
        2130903979,
        2130903980,
        2130903981,
        2130903982,
        2130904163,
        2130904164,
        2130904165};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsZ4 = {
        16843126,
        16843465,
        2130903844};
    /**
     * Single value, so only position 0 is valid.
     */
    public static final int[] idsa5 = {
        2130903992};
    /**
     * Five values, positions 0 to 4.
     */
    public static final int[] idsb5 = {
        16842972,
        16843551,
        2130903663,
        2130903817,
        2130904198};
    /**
     * Single value, equal to idst1[1].
     */
    public static final int[] idsc5 = {
        2130903759};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idse5 = {
        2130903785,
        2130904190};
    /**
     * Two values, positions 0 and 1.
     */
    public static final int[] idsf5 = {
        2130903846,
        2130903852};
    /**
     * Twelve values. Positions 3 to 7 hold 2130903469 to 2130903473, so idsg5[k] equals 2130903466
     * + k for k from 3 to 7.
     */
    public static final int[] idsg5 = {
        16842948,
        16842987,
        16842993,
        2130903469,
        2130903470,
        2130903471,
        2130903472,
        2130903473,
        2130903622,
        2130903918,
        2130903969,
        2130903984};
    public static final int[] idsh5 = {
        2130903575};
    public static final int[] idsj5 = {
        2130903142};
    /**
     * Seventeen values: four below 17,000,000, then thirteen larger ones at positions 4 to 16.
     */
    public static final int[] idsl5 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130903251,
        2130903311,
        2130903376,
        2130903525,
        2130903557,
        2130903619,
        2130903900,
        2130903901,
        2130903930,
        2130903931,
        2130904008,
        2130904017,
        2130904199};
    /**
     * Ten values. The run skips 2130903343, so idsm5[4] is 2130903342 while idsm5[5] is
     * 2130903344; after position 4, position and value no longer differ by a fixed amount.
     */
    public static final int[] idsm5 = {
        2130903338,
        2130903339,
        2130903340,
        2130903341,
        2130903342,
        2130903344,
        2130903345,
        2130903346,
        2130903347,
        2130903348};
    /**
     * Eleven values. Positions 0 to 6 are the unbroken run 2130903327 to 2130903333, part of which
     * idsq0 also holds.
     */
    public static final int[] idsx5 = {
        2130903327,
        2130903328,
        2130903329,
        2130903330,
        2130903331,
        2130903332,
        2130903333,
        2130903941,
        2130903944,
        2130904001,
        2130904002};
    /**
     * Twenty-two values: five below 17,000,000 at positions 0 to 4, then seventeen larger ones.
     */
    public static final int[] idsy5 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130903528,
        2130903529,
        2130903613,
        2130903614,
        2130904123,
        2130904124,
        2130904125,
        2130904126,
        2130904127,
        2130904131,
        2130904132,
        2130904133,
        2130904137,
        2130904167,
        2130904168,
        2130904169,
        2130904171};
    /**
     * Three consecutive values, so idsz5[k] equals 2130903966 + k.
     */
    public static final int[] idsz5 = {
        2130903966,
        2130903967,
        2130903968};
    /**
     * Eight values; 2130903420 sits at position 6.
     */
    public static final int[] idsA5 = {
        16843039,
        2130903077,
        2130903098,
        2130903120,
        2130903123,
        2130903124,
        2130903420,
        2130903769};
    /**
     * Five values, positions 0 to 4.
     */
    public static final int[] idsJ5 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130903883};
    /**
     * Two values. 2130903318 at position 1 is also idse8[0].
     */
    public static final int[] idsK5 = {
        16842960,
        2130903318};
    /**
     * Same six values as idsh, in the same order.
     */
    public static final int[] idsL5 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533};
    /**
     * Single value 16843161, also found in idsi and idsj.
     */
    public static final int[] idsM5 = {
        16843161};
    /**
     * Single value, so only position 0 is valid.
     */
    public static final int[] idsN5 = {
        2130903377};
    /**
     * Fourteen values: three below 17,000,000, then eleven larger ones.
     */
    public static final int[] idsO5 = {
        16843044,
        16843045,
        16843074,
        2130903956,
        2130903977,
        2130904018,
        2130904019,
        2130904021,
        2130904128,
        2130904129,
        2130904130,
        2130904166,
        2130904173,
        2130904174};
    /**
     * Single value, equal to the last entry of both idsE3 and idsJ3.
     */
    public static final int[] idsP5 = {
        2130904189};
    /**
     * Three values, all below 17,000,000. 16842994 at position 1 is also idsg[0] and idsi8[1].
     */
    public static final int[] idsQ5 = {
        16842754,
        16842994,
        16843087};
    /**
     * Twenty-six values in ascending order. Positions 0 to 21 run unbroken from 2130904022, so
     * idsR5[21] is 2130904043. The run then skips 2130904044 and 2130904046, so idsR5[22] is
     * 2130904045 and the last entry, idsR5[25], is 2130904049.
     */
    public static final int[] idsR5 = {
        2130904022,
        2130904023,
        2130904024,
        2130904025,
        2130904026,
        2130904027,
        2130904028,
        2130904029,
        2130904030,
        2130904031,
        2130904032,
        2130904033,
        2130904034,
        2130904035,
        2130904036,
        2130904037,
        2130904038,
        2130904039,
        2130904040,
        2130904041,
        2130904042,
        2130904043,
        2130904045,
        2130904047,
        2130904048,
        2130904049};
    /**
     * Sixteen values: twelve below 17,000,000, then the four large values that idsB also holds.
     */
    public static final int[] idss6 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130903509,
        2130903518,
        2130904055,
        2130904110};
    /**
     * Single value, so only position 0 is valid.
     */
    public static final int[] idsG6 = {
        2130904105};
    /**
     * Sixty-seven values, positions 0 to 66: seven below 17,000,000, then sixty larger ones.
     * Sixty-seven is the smallest length that admits position 66, the largest value held by any
     * index field in this class.
     */
    public static final int[] idsI6 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130903156,
        2130903157,
        2130903158,
        2130903159,
        2130903160,
        2130903161,
        2130903162,
        2130903163,
        2130903164,
        2130903165,
        2130903166,
        2130903349,
        2130903350,
        2130903351,
        2130903352,
        2130903353,
        2130903354,
        2130903426,
        2130903427,
        2130903428,
        2130903429,
        2130903430,
        2130903431,
        2130903436,
        2130903437,
        2130903438,
        2130903439,
        2130903440,
        2130903441,
        2130903442,
        2130903446,
        2130903532,
        2130903533,
        2130903534,
        2130903535,
        2130903540,
        2130903541,
        2130903542,
        2130903543,
        2130903857,
        2130903858,
        2130903859,
        2130903860,
        2130903861,
        2130903871,
        2130903872,
        2130903873,
        2130903885,
        2130903886,
        2130903887,
        2130903941,
        2130903944,
        2130903987,
        2130903988,
        2130903989,
        2130903990,
        2130903991,
        2130904014,
        2130904015,
        2130904016};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsW7 = {
        16842804,
        2130903432,
        2130903433};
    /**
     * Thirty values, positions 0 to 29. Ten of them also occur in idsa, at different positions
     * there.
     */
    public static final int[] idsa8 = {
        16842927,
        16843072,
        2130903174,
        2130903259,
        2130903260,
        2130903321,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903723,
        2130903725,
        2130903770,
        2130903779,
        2130903825,
        2130903826,
        2130903883,
        2130904009,
        2130904011,
        2130904012,
        2130904140,
        2130904144,
        2130904145,
        2130904146,
        2130904147,
        2130904148,
        2130904149,
        2130904151,
        2130904152};
    /**
     * Eight values: seven below 17,000,000, then 2130903123 at position 7.
     */
    public static final int[] idsb8 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130903123};
    /**
     * Twelve values. idsc8[k] equals idsv2[k + 1] for k from 0 to 10, and idsc8[11] equals
     * idsv2[16].
     */
    public static final int[] idsc8 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130904175};
    /**
     * Eleven values, positions 0 to 10.
     */
    public static final int[] idsd8 = {
        16842960,
        2130903113,
        2130903314,
        2130903315,
        2130903415,
        2130903621,
        2130903814,
        2130903862,
        2130903985,
        2130904176,
        2130904178};
    /**
     * Five values; 2130903318 at position 0 is also idsK5[1].
     */
    public static final int[] idse8 = {
        2130903318,
        2130903913,
        2130903914,
        2130903915,
        2130903916};
    /**
     * Five values: two below 17,000,000, then three larger ones.
     */
    public static final int[] idsf8 = {
        16842752,
        16842970,
        2130903848,
        2130903851,
        2130904120};
    /**
     * Three values, positions 0 to 2.
     */
    public static final int[] idsg8 = {
        16842964,
        2130903123,
        2130903124};
    /**
     * Single value 16842948, which also opens idsB1, idsC1, idsE1, idsA2 and idsg5 and sits at
     * position 1 of idsB2.
     */
    public static final int[] idsh8 = {
        16842948};
    /**
     * Three values, all below 17,000,000. Its position 1 holds the same value as idsg[0] and
     * idsQ5[1].
     */
    public static final int[] idsi8 = {
        16842960,
        16842994,
        16842995};
}
