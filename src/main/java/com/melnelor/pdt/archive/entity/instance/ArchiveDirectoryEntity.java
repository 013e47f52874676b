/*
 * JPA entity for one archive directory row. It links the directory to its archive, to a category
 * version, to a material directory and to an optional parent directory. Besides the persisted
 * columns it carries two transient lists, subdirectories and files. ArchiveCategoryVersionEntity
 * fills them when it builds the tree, and ArchiveDTOConverter reads them.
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
 * JPA writes "base" into the discriminator column for rows of this type.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "PDT_ARCHIVE_DIRECTORY",
        indexes = {
                @Index(columnList = "FK_ARCHIVE_ID"),
                @Index(columnList = "FK_ARCHIVECATEGORYVERSION_ID")
        }
)
@DataBase("instances")
public class ArchiveDirectoryEntity implements Serializable, ArchiveDirectory {
	private static final long serialVersionUID = -5412443555772145524L;
	private Integer id;
	private String name;
	private Integer archiveId;
	private Integer categoryVersionId;
	private Integer materialDirectoryId;
	private Integer parentId;
	private Boolean required;
	private Date createTime;
	private Integer sortNo;

	// Both start null and stay null until the category version's fill methods set them. Anything
	// reading them must check for null, as the converter does.
	private List<ArchiveDirectory> directoryList;
	private List<ArchiveFile> fileList;

	// Ids come one at a time from S_PDT_ARCHIVE_DIRECTORY, because allocationSize is 1.
	@Override
    @Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_PDT_ARCHIVE_DIRECTORY", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
    @Column(name="NAME",length = 100)
	public String getName() {
		return this.name;
	}

	@Override
    public void setName(String name) {
		this.name = name;
	}

	@Override
	@Column(name="FK_ARCHIVE_ID")
	public Integer getArchiveId() {
		return this.archiveId;
	}

	@Override
	public void setArchiveId(Integer archiveId) {
		this.archiveId = archiveId;
	}
	@Override
	@Column(name="FK_ARCHIVECATEGORYVERSION_ID")
	public Integer getCategoryVersionId() {
		return this.categoryVersionId;
	}
	@Override
	public void setCategoryVersionId(Integer categoryVersionId) {
		this.categoryVersionId = categoryVersionId;
	}
	@Override
	@Column(name = "MATERIALDIRECTORYID")
	public Integer getMaterialDirectoryId() {
		return this.materialDirectoryId;
	}
	@Override
	public void setMaterialDirectoryId(Integer materialDirectoryId) {
		this.materialDirectoryId = materialDirectoryId;
	}
	// A null or non-positive parent id makes fillChildDirectory place this directory at the top
	// level of its category version.
	@Override
	@Column(name= "PARENTID")
	public Integer getParentId() {
		return this.parentId;
	}
	@Override
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	// The Boolean is stored in a one-digit numeric column and may be null.
	@Override
	@Column(name="REQUIRED",precision = 1,scale = 0)
	public Boolean getRequired() {
		return this.required;
	}
	@Override
	public void setRequired(Boolean required) {
		this.required = required;
	}
	@Override
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="CREATETIME",length = 7)
	public Date getCreateTime() {
		return this.createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	// Stored only; the tree-building methods keep the input list order and do not sort by it.
	@Override
	@Column(name= "SORTNO")
	public Integer getSortNo() {
		return this.sortNo;
	}
	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}


	// Annotated on the getter because the entity uses property access; without @Transient, JPA
	// would try to persist the list.
	@Override
	@Transient
	public List<ArchiveDirectory> getDirectoryList() {
		return directoryList;
	}
	@Override
	public void setDirectoryList(List<ArchiveDirectory> directoryList) {
		this.directoryList = directoryList;
	}
	@Override
	@Transient
	public List<ArchiveFile> getFileList() {
		return fileList;
	}
	@Override
	public void setFileList(List<ArchiveFile> fileList) {
		this.fileList = fileList;
	}

}
