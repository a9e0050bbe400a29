/*
 * SAX callbacks build two flat lists as the guide streams past. A channel or programme object is
 * created at its start tag, filled from the text of its child elements, and appended at its end
 * tag. Every start and end tag clears one shared text buffer, so a value holds only the text
 * directly before its end tag. The lists are read through the getters once parsing has finished.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epgXmlData.EpgChannelName;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an XMLTV guide: each channel (id, display-name) and each programme (start, stop and
 * channel attributes, title and desc; date = the first 8 characters of start, "yyyyMMdd").
 */
public class EpgXmlParseHandler extends DefaultHandler {

    private final List<EpgChannelName> channelNameList = new ArrayList<>();
    private final List<EpgProgram> programmeList = new ArrayList<>();
    /**
     * These are the elements being built. They are null outside a channel or programme, so stray
     * display-name, title or desc tags are ignored.
     */
    private EpgChannelName currChannel;
    private EpgProgram currProgram;
    private final StringBuilder text = new StringBuilder();

    public List<EpgChannelName> getchannelNameList() {
        return channelNameList;
    }

    public List<EpgProgram> getprogrammeList() {
        return programmeList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // localName is empty when the parser is not namespace-aware, so qName is used in that
        // case.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        // Dropping text gathered before this tag keeps the whitespace between elements out of the
        // child's value.
        text.setLength(0);
        if ("channel".equals(name)) {
            currChannel = new EpgChannelName();
            currChannel.setEpgId(attributes.getValue("id"));
        } else if ("programme".equals(name)) {
            currProgram = new EpgProgram();
            String start = attributes.getValue("start");
            currProgram.setStart(start);
            currProgram.setStop(attributes.getValue("stop"));
            currProgram.setChannel(attributes.getValue("channel"));
            // A start of 14 digits plus a zone keeps its first 8 characters, the day. A start that
            // is missing or shorter than 8 characters gives "00000000".
            currProgram.setDate(start != null && start.length() > 7 ? start.substring(0, 8) : "00000000");
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // The parser may deliver one text node in several calls, so the pieces are appended rather
        // than replaced.
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        // trim removes the indentation and line breaks around the element's text.
        String value = text.toString().trim();
        if ("channel".equals(name)) {
            if (currChannel != null) {
                channelNameList.add(currChannel);
            }
            currChannel = null;
        } else if ("display-name".equals(name)) {
            if (currChannel != null) {
                currChannel.setDisplayname(value);
            }
        } else if ("programme".equals(name)) {
            if (currProgram != null) {
                programmeList.add(currProgram);
            }
            currProgram = null;
        } else if ("title".equals(name)) {
            if (currProgram != null) {
                currProgram.setTitle(value);
            }
        } else if ("desc".equals(name)) {
            if (currProgram != null) {
                currProgram.setDesc(value);
            }
        }
        // Cleared so that text after this end tag does not add to the enclosing element's value.
        text.setLength(0);
    }
}
