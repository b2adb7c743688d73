package bramevia.live_wallpaper.add_photos_to_nature;

/**
 * Owner type of EmptyDialogClickListener.
 */
interface ListenerHost {
}
