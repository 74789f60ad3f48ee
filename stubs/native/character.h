/* Stand-in for the native AvatarKit core's handle table (libandroidsdk): what loading a character and its animations keeps. */
#ifndef CHARACTER_H
#define CHARACTER_H

#define SHAPE_PARAMS 300

/* A character: shape.pb (a driveningress v1 Keyframe whose field 1 holds the shape coefficients) and sd.ply (binary little-endian floats). */
typedef struct {
    float shape[SHAPE_PARAMS];
    int shape_count;
    float *points;      /* point_count rows of point_props floats, as the PLY's vertex element lists them */
    int point_count;
    int point_props;
    char *flags;        /* comma-joined compatibility flags */
} character_t;

/* An animation: a driveningress v1 FlameAnimation; each keyframe is field 1 of the message. */
typedef struct {
    unsigned char *data;
    int frame_count;
    int *offsets;       /* where each keyframe's bytes start in data */
    int *lengths;
} animation_t;

/* A core: the template it was made from and the character loaded last. */
typedef struct {
    unsigned char *templ;
    int templ_len;
    character_t *character;
} core_t;

/* Reads protobuf field `field` of msg as floats (packed or not) into out; returns how many were read, or -1 on bad data. */
int pb_floats(const unsigned char *msg, int len, int field, float *out, int max);

#endif
