/*
 * Mutable bean of four strings describing one video file, filled through setters after the
 * no-argument constructor; every field starts null.
 */
package com.zaltatro.efile.data.video;

/**
 * One local recording in the file player's list: path, length as "hh:mm:ss", size as display
 * text and file name.
 */
public class VideoFileBean {
    private String path;
    /**
     * Duration and size are kept as formatted text, not numbers, so sorting them compares strings.
     */
    private String duration;
    private String _size;
    private String _display_name;

    public VideoFileBean() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String get_size() {
        return _size;
    }

    public void set_size(String _size) {
        this._size = _size;
    }

    public String get_display_name() {
        return _display_name;
    }

    public void set_display_name(String _display_name) {
        this._display_name = _display_name;
    }

    @Override
    public String toString() {
        // Prints every field for logging, with unset fields shown as "null".
        return "VideoFileBean{path='" + path + "', duration='" + duration + "', _size='" + _size
                + "', _display_name='" + _display_name + "'}";
    }
}
