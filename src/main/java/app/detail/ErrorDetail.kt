package app.detail

/** Machine-readable detail carried by an [app.error.AppException]. */
interface ErrorDetail
