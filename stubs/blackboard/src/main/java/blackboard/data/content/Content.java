// Stand-in for the Blackboard Learn API (not served): only the members this project calls.
package blackboard.data.content;

import java.util.Calendar;

import blackboard.base.FormattedText;
import blackboard.data.BbObject;
import blackboard.persist.DataType;
import blackboard.persist.Id;

/** A content item of a course. */
public class Content extends BbObject {

    public static final DataType DATA_TYPE = new DataType(Content.class);

    private String title;
    private FormattedText body;
    private String contentHandler;
    private Id courseId;
    private Id parentId;
    private int position;
    private boolean isAvailable;
    private Calendar startDate;
    private Calendar endDate;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public FormattedText getBody() { return body; }
    public void setBody(FormattedText body) { this.body = body; }
    public String getContentHandler() { return contentHandler; }
    public void setContentHandler(String contentHandler) { this.contentHandler = contentHandler; }
    public Id getCourseId() { return courseId; }
    public void setCourseId(Id courseId) { this.courseId = courseId; }
    public Id getParentId() { return parentId; }
    public void setParentId(Id parentId) { this.parentId = parentId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public boolean getIsAvailable() { return isAvailable; }
    public void setIsAvailable(boolean isAvailable) { this.isAvailable = isAvailable; }
    public Calendar getStartDate() { return startDate; }
    public void setStartDate(Calendar startDate) { this.startDate = startDate; }
    public Calendar getEndDate() { return endDate; }
    public void setEndDate(Calendar endDate) { this.endDate = endDate; }
}
