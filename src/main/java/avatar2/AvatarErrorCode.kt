package avatar2

import app.detail.ErrorDetail

/** Failure codes of the native avatar core. */
enum class AvatarErrorCode : ErrorDetail { NOT_INITIALIZED, INVALID_DATA_FORMAT, CHARACTER_NOT_FOUND, INVALID_AVATAR_ID }
