/*
 * Maps a row of PDT_ARCHIVE_LOG to a JPA entity recording one operation: its type, who performed
 * it and when, a text content, an archive id, and the id and type of the resource involved.
 * Annotations sit on the getters, so the provider reads and writes through the accessor pairs. The
 * table declares no indexes, and the archive reference column is named ARCHIVEID without an FK_
 * prefix.
 */
package com.melnelor.pdt.archive.entity.instance;

import com.melnelor.bdf.base.data.DataBase;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Rows persisted as this class get "base" in the single-table discriminator column.
 */
@Entity
@DiscriminatorColumn(
        name = "discriminator",
        discriminatorType = DiscriminatorType.STRING
)
@DiscriminatorValue("base")
@Table(
    name = "PDT_ARCHIVE_LOG"
)
@DataBase("instances")
public class ArchiveLogEntity implements Serializable,ArchiveLog {
	private static final long serialVersionUID = 1653218802829167309L;
	private Integer id;
	private String operateType;
	private Integer operateUserId;
	private String operateUserName;
	private Date operateTime;
	/**
	 * content is limited to 100 characters by its column definition, so longer text does not fit
	 * the declared column.
	 */
	private String content;
	private Integer archiveId;
	/**
	 * resourceId is a plain Integer whose meaning goes with resourceType; no association ties it
	 * to any particular table, so the pair is only meaningful read together.
	 */
	private Integer resourceId;
	private String resourceType;
	public ArchiveLogEntity() {
		super();
	}
	/**
	 * Ids are drawn one at a time from sequence S_PDT_ARCHIVE_LOG and are null until the entity is
	 * persisted.
	 */
	@Id
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "generator"
    )
    @SequenceGenerator(
            name = "generator",
            sequenceName = "S_PDT_ARCHIVE_LOG",
            initialValue = 1,
            allocationSize = 1
    )
    @Column(unique = true, nullable = false, name = "ID")
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Column(name="OPERATETYPE",length = 100)
	public String getOperateType() {
		return operateType;
	}
	@Override
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}
	@Column(name="OPERATEUSERID")
	public Integer getOperateUserId() {
		return operateUserId;
	}
	@Override
	public void setOperateUserId(Integer operateUserId) {
		this.operateUserId = operateUserId;
	}
	@Column(name="OPERATEUSERNAME",length = 100)
	public String getOperateUserName() {
		return operateUserName;
	}
	@Override
	public void setOperateUserName(String operateUserName) {
		this.operateUserName = operateUserName;
	}
	/**
	 * TIMESTAMP precision stores the operation time with its time of day, not just the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="OPERATETIME",length = 7)
	public Date getOperateTime() {
		return operateTime;
	}
	@Override
	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}
	@Column(name="CONTENT",length = 100) 
	public String getContent() {
		return content;
	}
	@Override
	public void setContent(String content) {
		this.content = content;
	}
	@Column(name="ARCHIVEID")
	public Integer getArchiveId() {
		return archiveId;
	}
	@Override
	public void setArchiveId(Integer archiveId) {
		this.archiveId = archiveId;
	}
	@Column(name="RESOURCEID")
	public Integer getResourceId() {
		return resourceId;
	}
	@Override
	public void setResourceId(Integer resourceId) {
		this.resourceId = resourceId;
	}
	@Column(name="RESOURCETYPE",length = 100) 
	public String getResourceType() {
		return resourceType;
	}
	@Override
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	
}
