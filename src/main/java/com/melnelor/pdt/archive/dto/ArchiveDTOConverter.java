/*
 * Copies archive entities into DTOs field by field and walks each entity's child lists, so a whole
 * tree is converted in one call. Java picks the overload from the static type. A type nests its
 * child types, and an archive info nests its category versions. A category version nests its
 * top-level directories and its files that have no directory, and a directory nests its
 * subdirectories and files. Each overload turns null child lists into empty ones, so DTO children
 * are never null. The generic list overload hands the work to DTOConverter with this class.
 */
package com.melnelor.pdt.archive.dto;

import com.melnelor.bdf.util.convert.DTOConverter;
import com.melnelor.bdf.util.tree.TreeDTO;
import com.melnelor.pdt.archive.entity.instance.ArchiveCategoryVersion;
import com.melnelor.pdt.archive.entity.instance.ArchiveDirectory;
import com.melnelor.pdt.archive.entity.instance.ArchiveFile;
import com.melnelor.pdt.archive.entity.instance.ArchiveInfo;
import com.melnelor.pdt.archive.entity.instance.ArchiveType;

import java.util.ArrayList;
import java.util.List;

public class ArchiveDTOConverter {
    /**
     * Recurses through getChildren, so the types must form a tree; a type that reaches itself
     * again would recurse without end.
     */
    public static ArchiveTypeDTO toDTO(ArchiveType entity){
        ArchiveTypeDTO target = new ArchiveTypeDTO();
        target.setId(entity.getId());
        target.setName(entity.getName());
        target.setParentId(entity.getParentId());
        target.setNumberIndexId(entity.getNumberIndexId());
        target.setDataModelId(entity.getDataModelId());
        // The entity's formId is stored as businessFormId on the DTO.
        target.setBusinessFormId(entity.getFormId());
        target.setCategoryId(entity.getCategoryId());
        List<ArchiveTypeDTO> children = new ArrayList<>();
        if(entity.getChildren()!=null){
            for (ArchiveType child : entity.getChildren()) {
                children.add(toDTO(child));
            }
        }
        target.setChildren(children);
        return target;
    }


    public static ArchiveInfoDTO toDTO(ArchiveInfo entity){
        ArchiveInfoDTO target = new ArchiveInfoDTO();
        target.setId(entity.getId());
        target.setArchiveTypeId(entity.getArchiveTypeId());
        target.setCreateUserId(entity.getCreateUserId());
        target.setCreateUserName(entity.getCreateUserName());
        target.setCreateTime(entity.getCreateTime());
        target.setState(entity.getState());
        List<ArchiveCategoryVersionDTO> children = new ArrayList<>();
        if(entity.getChildren()!=null){
            for (ArchiveCategoryVersion child : entity.getChildren()) {
                children.add(toDTO(child));
            }
        }
        target.setChildren(children);
        return target;
    }
    public static ArchiveCategoryVersionDTO toDTO(ArchiveCategoryVersion entity){
        ArchiveCategoryVersionDTO target = new ArchiveCategoryVersionDTO();
        target.setId(entity.getId());
        target.setName(entity.getName());
        target.setCategoryId(entity.getCategoryId());
        target.setArchiveId(entity.getArchiveId());
        target.setCreateUserId(entity.getCreateUserId());
        target.setCreateUserName(entity.getCreateUserName());
        target.setCreateTime(entity.getCreateTime());
        // Directories are added before files in the mixed TreeDTO list. On
        // ArchiveCategoryVersionEntity these lists stay empty until fillChildDirectory and
        // fillChildFile have run.
        List<TreeDTO> children = new ArrayList<>();
        if(entity.getChildDirectoryList()!=null){
            for (ArchiveDirectory directory : entity.getChildDirectoryList()) {
                children.add(toDTO(directory));
            }
        }
        if(entity.getChildFileList()!=null){
            for (ArchiveFile file : entity.getChildFileList()) {
                children.add(toDTO(file));
            }
        }
        target.setChildren(children);
        return target;
    }
    public static ArchiveDirectoryDTO toDTO(ArchiveDirectory entity){
        ArchiveDirectoryDTO target = new ArchiveDirectoryDTO();
        target.setId(entity.getId());
        target.setName(entity.getName());
        target.setParentId(entity.getParentId());
        target.setSortNo(entity.getSortNo());
        target.setArchiveId(entity.getArchiveId());
        target.setCategoryVersionId(entity.getCategoryVersionId());
        target.setMaterialDirectoryId(entity.getMaterialDirectoryId());
        target.setRequired(entity.getRequired());
        target.setCreateTime(entity.getCreateTime());
        // On ArchiveDirectoryEntity both lists start null and are only set by the category
        // version's fill methods, so these checks matter.
        List<TreeDTO> children = new ArrayList<>();
        if(entity.getDirectoryList()!=null) {
            for (ArchiveDirectory directory : entity.getDirectoryList()) {
                children.add(toDTO(directory));
            }
        }
        if(entity.getFileList()!=null) {
            for (ArchiveFile file : entity.getFileList()) {
                children.add(toDTO(file));
            }
        }
        target.setChildren(children);
        return target;
    }
    /**
     * Files are leaves: nothing is nested under them.
     */
    public static ArchiveFileDTO toDTO(ArchiveFile entity){
        ArchiveFileDTO target = new ArchiveFileDTO();
        target.setId(entity.getId());
        target.setName(entity.getName());
        target.setSortNo(entity.getSortNo());
        target.setFileSize(entity.getFileSize());
        target.setExtension(entity.getExtension());
        target.setArchiveId(entity.getArchiveId());
        target.setDirectoryId(entity.getDirectoryId());
        target.setCategoryVersionId(entity.getCategoryVersionId());
        target.setFullPath(entity.getFullPath());
        target.setGuid(entity.getGuid());
        target.setCreateTime(entity.getCreateTime());
        return target;
    }
    /**
     * T is inferred from the call site and is not checked here, so the caller must ask for the DTO
     * type that matches S.
     */
    public static <T,S> List<T> toDTO(List<S> entities){
        return DTOConverter.toDTO(entities,ArchiveDTOConverter.class);
    }
}
