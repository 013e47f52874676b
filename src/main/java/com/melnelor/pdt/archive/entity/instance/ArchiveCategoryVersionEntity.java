/*
 * JPA entity for one category version row that can also build, in memory, the tree of its archive
 * directories and files. The persisted columns are plain getter and setter pairs, while the list
 * fields are transient. A caller first sets the flat directoryList and fileList. It then calls
 * fillChildDirectory to nest directories by parentId and fillDirectoryFiles to hand each file to
 * its directory. fillChildFile collects the files that have no directory. ArchiveDTOConverter then
 * reads childDirectoryList and childFileList.
 */
package com.melnelor.pdt.archive.entity.instance;

import com.melnelor.bdf.base.data.DataBase;

import java.io.Serializable;
import java.util.ArrayList;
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

@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "PDT_ARCHIVE_CATEGORYVERSION",
        indexes = {
                @Index(columnList = "FK_ARCHIVE_ID")
        })
@DataBase("instances")
public class ArchiveCategoryVersionEntity implements Serializable, ArchiveCategoryVersion {

	private static final long serialVersionUID = 2856822940759447180L;


	/**
	 * 主键
	 */
	private Integer id;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 范式类别ID
	 */
	private Integer categoryId;
	/**
	 *  归档信息Id
	 */
	private Integer archiveId;
	/**
	 * 创建人ID
	 */
	private Integer createUserId;

	/**
	 *人员名称
	 */
	private String createUserName;

	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 *顺序ID
	 */
	private Integer sortNo;

	private List<ArchiveDirectory> children = new ArrayList<ArchiveDirectory>();
	// Flat input lists; the fill methods read them and leave them unchanged.
	private List<ArchiveDirectory> directoryList=new ArrayList<ArchiveDirectory>();
	private List<ArchiveFile> fileList=new ArrayList<ArchiveFile>();
	// Output lists built by fillChildFile and fillChildDirectory.
	private List<ArchiveFile> childFileList=new ArrayList<ArchiveFile>();
	private List<ArchiveDirectory> childDirectoryList = new ArrayList<ArchiveDirectory>();
	// allocationSize 1 means each insert takes the next value from S_PDT_ARCHIVE_CATEGORYVERSION
	// directly.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_PDT_ARCHIVE_CATEGORYVERSION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "NAME", length = 100)
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	@Column(name = "CATEGORYID")
	public Integer getCategoryId() {
		return this.categoryId;
	}

	@Override
	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	@Column(name = "FK_ARCHIVE_ID")
	public Integer getArchiveId() {
		return this.archiveId;
	}

	@Override
	public void setArchiveId(Integer archiveId) {
		this.archiveId = archiveId;
	}

	@Override
	@Column(name = "CREATEUSERID")
	public Integer getCreateUserId() {
		return this.createUserId;
	}

	@Override
	public void setCreateUserId(Integer createUserId) {
		this.createUserId = createUserId;
	}

	@Override
	@Column(name = "CREATEUSERNAME")
	public String getCreateUserName() {
		return this.createUserName;
	}

	@Override
	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATETIME" ,length = 7)
	public Date getCreateTime() {
		return this.createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Override
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return this.sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
	// Mapping annotations sit on getters (property access, set by @Id on getId), so @Transient
	// must go on the getter too, or JPA would try to map the list as a column.
	@Transient
	public List<ArchiveDirectory> getChildren() {
		return children;
	}

	@Override
	public void setChildren(List<ArchiveDirectory> children) {
		this.children = children;
	}
	@Transient
	public List<ArchiveDirectory> getDirectoryList() {
		return directoryList;
	}

	@Override
	public void setDirectoryList(List<ArchiveDirectory> directoryList) {
		this.directoryList = directoryList;
	}
	@Transient
	public List<ArchiveFile> getFileList() {
		return fileList;
	}

	@Override
	public void setFileList(List<ArchiveFile> fileList) {
		this.fileList = fileList;
	}
	@Override
	@Transient
	public List<ArchiveFile> getChildFileList() {
		return childFileList;
	}

	public void setChildFileList(List<ArchiveFile> childFileList) {
		this.childFileList = childFileList;
	}
	@Override
	@Transient
	public List<ArchiveDirectory> getChildDirectoryList() {
		return childDirectoryList;
	}

	public void setChildDirectoryList(List<ArchiveDirectory> childDirectoryList) {
		this.childDirectoryList = childDirectoryList;
	}

	@Override
	public void fillChildDirectory(){
		// Starts at the top level with no parent. Directories whose parent chain never reaches the
		// top level are returned as leftovers and dropped here.
		fillChildDirectory(null, this.getDirectoryList());
	}

	@Override
	public void fillDirectoryFiles(){
		// Files matched to a directory are removed from the pool, so each file lands in at most
		// one directory. Files with ids 5, 5, 7 and null, against directories 5 and 7, give
		// directory 5 two files and directory 7 one. The file with a null id is left over. Every
		// directory in the flat list gets a list, possibly empty. Because both methods work on the
		// same directory objects, this can run before or after fillChildDirectory.
		List<ArchiveFile> original = this.getFileList();
		for(ArchiveDirectory directory : this.getDirectoryList()){
			List<ArchiveFile> files = new ArrayList<ArchiveFile>();
			List<ArchiveFile> remain = new ArrayList<ArchiveFile>();
			for(ArchiveFile file : original){
				if(file.getDirectoryId()!=null&&file.getDirectoryId().equals(directory.getId()))
					files.add(file);
				else
					remain.add(file);
			}
			directory.setFileList(files);
			original = remain;
		}
	}

	@Override
	public void fillChildFile(){
		// Appends to childFileList without clearing it, so a second call adds the same files
		// again.
		for(ArchiveFile file : this.getFileList()){
			if(file.getDirectoryId()==null)
				childFileList.add(file);
		}
	}


	/**
	 * Moves the directories of the given parent (top level when null) out of the list into the parent,
	 * recursively, and returns the directories left over.
	 */
	private List<ArchiveDirectory> fillChildDirectory(ArchiveDirectory directory,List<ArchiveDirectory> original){
		List<ArchiveDirectory> children = new ArrayList<ArchiveDirectory>();
		List<ArchiveDirectory> remain = new ArrayList<ArchiveDirectory>();
		// Top level is written as parent 0. A null or non-positive parent id on either side counts
		// as top level.
		Integer parentId = directory==null ? 0:directory.getId();
		for(ArchiveDirectory dir : original){
			if((parentId == null || parentId <=0) && (dir.getParentId() == null ||dir.getParentId()<=0)){
				children.add(dir);
			}else if(parentId!=null&&dir.getParentId()!=null&& parentId.equals(dir.getParentId()))
				children.add(dir);
			else
				remain.add(dir);
		}
		if(directory==null)
			this.setChildDirectoryList(children);
		else
			directory.setDirectoryList(children);
		// The leftover list is threaded through each child in turn, and placed directories drop
		// out of it. For A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 2): the top level
		// takes A, leaving B and C. A then takes B, leaving C, and B takes C, leaving nothing.
		for(ArchiveDirectory dir : children){
			remain = fillChildDirectory(dir,remain);
		}
		return remain;
	}

}
