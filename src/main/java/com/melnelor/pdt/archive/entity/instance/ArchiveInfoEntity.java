/*
 * Maps a row of PDT_ARCHIVE_INFO to a JPA entity holding an archive type reference, the creator's
 * id and name, a creation timestamp, an integer state and a sort position. Mapping is on the
 * getters, so the provider uses property access, and every getter not marked @Transient becomes a
 * column. The children list is the one piece of state kept only in memory.
 */
package com.melnelor.pdt.archive.entity.instance;

import com.melnelor.bdf.base.data.DataBase;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Rows saved as this class carry "base" in the single-table discriminator column; only the archive
 * type reference column is indexed.
 */
@Entity
@DiscriminatorColumn(
        name = "discriminator",
        discriminatorType = DiscriminatorType.STRING
)
@DiscriminatorValue("base")
@Table(
    name = "PDT_ARCHIVE_INFO",indexes = {@Index(columnList = "FK_ARCHIVETYPE_ID")}
)
@DataBase("instances")
public class ArchiveInfoEntity implements Serializable,ArchiveInfo {
	private static final long serialVersionUID = -7781955567102628391L;
	private Integer id;
	private Integer archiveTypeId;
	// The creator is stored both as an id and as a name; each has its own setter, and nothing here
	// keeps the two consistent.
	private Integer createUserId;
	private String createUserName;
	private Date createTime;
	// state is a bare Integer with no range check, so any value a caller sets, including null, is
	// written unchanged.
	private Integer state;
	private Integer sortNo;
	private List<ArchiveCategoryVersion> children;
	public ArchiveInfoEntity() {
		super();
	}
	// Ids come from sequence S_PDT_ARCHIVE_INFO, one value per insert because allocationSize is 1.
	@Override
	@Id
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "generator"
    )
    @SequenceGenerator(
            name = "generator",
            sequenceName = "S_PDT_ARCHIVE_INFO",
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
	@Override
	@Column(name = "FK_ARCHIVETYPE_ID")
	public Integer getArchiveTypeId() {
		return archiveTypeId;
	}
	@Override
	public void setArchiveTypeId(Integer archiveTypeId) {
		this.archiveTypeId = archiveTypeId;
	}
	@Override
	@Column(name="CREATEUSERID")
	public Integer getCreateUserId() {
		return createUserId;
	}
	@Override
	public void setCreateUserId(Integer createUserId) {
		this.createUserId = createUserId;
	}
	@Override
	@Column(name="CREATEUSERNAME",length = 100)
	public String getCreateUserName() {
		return createUserName;
	}
	@Override
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="CREATETIME",length = 7)
	public Date getCreateTime() {
		return createTime;
	}
	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	@Override
	@Column(name="STATE")
	public Integer getState() {
		return state;
	}
	@Override
	public void setState(Integer state) {
		this.state = state;
	}
	@Override
	@Column(name="SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}
	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
	// @Transient keeps the children out of the table: the provider never loads or saves the list,
	// so it is null on every freshly loaded entity until a caller fills it, and changes to it are
	// not persisted.
	@Override
	@Transient
	public List<ArchiveCategoryVersion> getChildren() {
		return children;
	}
	@Override
	public void setChildren(List<ArchiveCategoryVersion> children) {
		this.children = children;
	}
	
}
