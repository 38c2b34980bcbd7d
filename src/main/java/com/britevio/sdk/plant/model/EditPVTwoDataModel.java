package com.britevio.sdk.plant.model;

/**
 * 编辑电站第2步：获取电站详情返回的data字段内容对应的bean类
 */
public class EditPVTwoDataModel {
}
